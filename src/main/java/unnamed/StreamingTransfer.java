package unnamed;

import java.io.InputStream;

public final class StreamingTransfer extends DownloadTask {
	private final Object lock3;
	private final CacheFileLoader owner2;

	/**
	 * Rounds a read down to a multiple of 6144 until the read would come within 8 bytes of limit;
	 * the final reads pass whole. Example: count 10000 becomes 6144.
	 */
	protected final int throttle(int count, int limit) {
		return downloadedSize(download) + count < (limit) - 8 ?
			(count / 6144) * 6144 : count;
	}

	/**
	 * Reports total size when the loader is full-size, otherwise the bytes received so far.
	 */
	protected final int downloadedSize(Track track) {
		return CacheFileLoader.isFullSize(owner2) ? track.totalBytes :
				track.downloadedBytes;
	}

	protected final void flushOutput() {
		if (CacheFileLoader.mode(owner2) == 0) {
			owner2.cacheFiles[CacheFileLoader.zeroRow(owner2)][CacheFileLoader.zeroCol(owner2)]
				.preload(524288, null);
		} else {
			owner2.cacheFiles[CacheFileLoader.altRow(owner2)][CacheFileLoader.altCol(owner2)]
				.preload(524288, null);
		}
	}

	public StreamingTransfer(CacheFileLoader owner2, Track file) {
		super(owner2);
		this.owner2 = owner2;
		lock3 = new Object();
		download = file;
		slot = CacheFileLoader.acquireSlot(owner2);
	}

	/**
	 * Chooses key index 0 for state 1, otherwise ApiClient.keyIndex, and loads it under the path
	 * without its first character when the path is prefixed.
	 */
	private void releaseResources() {
		if (download.state == 1) {
			owner2.pending = 0;
		} else {
			owner2.pending = ApiClient.keyIndex;
		}
		if (download.isPrefixed()) {
			Decompressor.loadKey(download.path.substring(1), owner2.pending);
		} else {
			Decompressor.loadKey(download.path, owner2.pending);
		}
	}

	public final void onReady() {
		progressSent = true;
		pending = true;
		spawnNotifier(download, tempPath);
		finish(download, tempPath, false, false);
	}

	public final void onFinished() {
		releaseResources();
		if (tempFile != null) {
			if (download != null) {
				download.setRangeHeader(RangeHeader.build(
					download.sizeFor(!altMode,
						CacheFileLoader.rangeStart(owner2)),
					download.adjustOffset(CacheFileLoader.rangeEnd(owner2))));
				closeConnection();
				Track file = download;
				tempFile.rewind();
				streamTrack(file);
			}
		}
	}

	public final void onFailed() {
		releaseResources();
		if (tempFile != null) {
			Track file = download;
			tempFile.rewind();
			streamTrack(file);
		}
	}

	public final void onPaused() {
		download(download);
	}

	/**
	 * Marks the track state 2 first, so the later getState check can pass straight to onFinished
	 * when a temp file exists.
	 */
	public final void onRetry() {
		download.state = 2;
		releaseResources();
		if (download.getState() == 3) {
			ProcessManager.retryItem(download);
			download.setState((byte) 1, true);
			ProcessManager.submit(download);
		}
		if (tempFile != null) {
			if (download.getState() == 2) {
				onFinished();
				return;
			}
		}
		download(download);
	}

	public final void download(Track file) {
		closeConnection();
		super.download(file);
	}

	private void closeConnection() {
		if (owner2.cacheFiles[CacheFileLoader
			.currentRow(owner2)][CacheFileLoader
				.currentCol(owner2)] != null) {
			owner2.cacheFiles[
				CacheFileLoader.nextRow(owner2)][
				CacheFileLoader.nextCol(owner2)
			].seek(downloadedSize(download),
				download.sizeFor(!altMode,
					CacheFileLoader.lastOffset(owner2)));
		}
	}

	public final String pathFor(int index) {
		return owner2.cacheFiles[
			CacheFileLoader.bufferRow(owner2)][index]
				.getPath();
	}

	/**
	 * Replays the temp file through storeChunk in 36864-byte reads while this track stays the
	 * current stream. It sends progress once past bufferSize and finishes within 8 bytes of the
	 * expected size.
	 */
	private void streamTrack(Track file) {
		synchronized (lock3) {
			download.downloadedBytes = 0;
			if (tempFile != null) {
				InputStream sourceStream = tempFile.openStream();
				byte[] buf = buffer;
				int streamedBytes = 0;
				int len;
				while (running) {
					try {
						if ((len = sourceStream
							.read(buf, 0, 
								36864)) > 0
							&& download == owner2.streams[
								CacheFileLoader.currentIndex(
									owner2)]) {
							if (storeChunk(buf, 0, len)) {
								streamedBytes += len;
								download.downloadedBytes += len;
							}
						} else {
							// End of data or a switched stream ends the loop unless the track is
							// still in state 2, in which case it polls every 100 ms.
							if (download.getState() != 2) {
								running = false;
								return;
							}
							Thread.sleep(100L);
						}
						if (!progressSent
							&& streamedBytes > PlayerBase.bufferSize) {
							progressSent = true;
							spawnNotifier(
								file,
								owner2.cacheFiles[
									CacheFileLoader.firstRow(owner2)][CacheFileLoader
									.firstCol(owner2)].getPath());
						}
						if (!pending) {
							if (streamedBytes >= download.sizeFor(!altMode,
								CacheFileLoader.totalOffset(owner2)) - 8) {
								pending = true;
								finish(
									file,
									owner2.cacheFiles[
										CacheFileLoader.lastRow(owner2)][CacheFileLoader
										.lastCol(owner2)].getPath(), false, true);
								running = false;
							}
						}
						try {
							Thread.sleep(10L);
						} catch (Exception ignored) {
						}
					} catch (Exception ignored) {
					}
				}
				// Loop ended without finishing, so running is restored for a later pass.
				if (!pending) {
					running = true;
				}
			}
		}
	}

	/**
	 * Returns true only when the decoded bytes were written to the active stream's cache file.
	 */
	protected final boolean storeChunk(byte[] source, int offset, int size) {
		try {
			byte[] decoded = owner2.buffer;
			Decompressor.inflate(source, decoded,
				size, owner2.pending);
			if (download.getState() == 3 && owner2.cacheFiles[
				CacheFileLoader.writeRow(owner2)][
				CacheFileLoader.writeCol(owner2)
			].available == 0) {
				// Stops retrying once waitForData leaves the state unchanged.
				int count = download.state;
				// decode again while the data has no ID3 tag and bytes 11 and 12 are both above 1
				while (!(decoded[0] == 73
					&& decoded[1] == 68
					&& decoded[2] == 51) &&
					(decoded[11] & 0xFF) > 1 &&
						(decoded[12] & 0xFF) > 1) {
					download.waitForData();
					if (download.state == count) {
						break;
					}
					releaseResources();
					decoded = owner2.buffer;
					Decompressor.inflate(source, decoded,
						size, owner2.pending);
				}
			}
			if (download == owner2.streams[
				CacheFileLoader.activeIndex(owner2)]) {
				if (running) {
					owner2.cacheFiles[CacheFileLoader.outRow(owner2)][CacheFileLoader.outCol(owner2)].write(decoded, 0, size);
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	protected final void appendChunk(byte[] chunk, int offset, int bytesRead) {
		try {
			owner2.cacheFiles[CacheFileLoader.chunkRow(owner2)][CacheFileLoader.chunkCol(owner2)].write(chunk, 0, bytesRead);
		} catch (Exception e) {
			throw e;
		}
	}
}
