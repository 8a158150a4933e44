/*
 * Manages a pair of preallocated cache files in the storage cache location and hands each track to
 * a StreamingTransfer for playback. Setup first restores backup copies and deletes oversized
 * files. It then opens both files, creating any that are missing while a popup shows progress that
 * ProgressListener computes from the shared initProgress counter. stopPlayback turns the open
 * files into backups, which the next setup copies back.
 */
package unnamed;

import app.main.AppMain;

public final class CacheFileLoader extends PlayerBase
{
    /**
     * One row of two handles: index 0 is the primary file and index 1 the secondary. The loops run
     * i from 0 to 0, so only this row is ever used.
     */
    protected FileHandle[][] cacheFiles = new FileHandle[1][2];
    protected byte[] buffer = new byte[36864];
    protected int bufferPosition = 0;
    /** Key index the stream is decoded with, chosen by StreamingTransfer for each track. */
    protected int pending = 0;
    // Progress already reached while the cache files are being created
    private static int initProgress = 0;

    private void initCacheFiles() {
        TextRowItem popup = null;
        for (int i = 0; i <= 0; i++) {
            restoreBackup(primaryBackupNames[i], primaryFileNames[i]);
            restoreBackup(secondaryBackupNames[i], secondaryFileNames[i]);
            // The non-short-circuit & makes both checks run, so an oversized secondary file is
            // deleted even when the primary has already failed.
            boolean cacheValid = isCacheFileValid(primaryFileNames[i]) & isCacheFileValid(secondaryFileNames[i]);
            if (!cacheValid) {
                popup = new TextRowItem((byte) 1, null, Localizer.getString("popup.text.filesystem.init"), (byte) 1);
                popup.show();
                popup.setSeekMax(0);
                AppMain.instance.acquireReference();
                // Each file's reservation of 10485760 bytes reports at most 10485760 / 131072 = 80
                // units through ProgressListener. The two files together therefore give the 160
                // set here, matching the two += 80 steps below.
                popup.setSeekProgress(160);
            }
            if (cacheFiles[i][0] != null) {
                cacheFiles[i][0].close();
            }
            if (cacheFiles[i][1] != null) {
                cacheFiles[i][1].close();
            }
            cacheFiles[i][0] = openCacheFile(primaryFileNames[i], popup, i);
            initProgress += 80;
            cacheFiles[i][1] = openCacheFile(secondaryFileNames[i], popup, i);
            initProgress += 80;
            if (!cacheValid) {
                if (popup != null) {
                    popup.dismiss();
                }
                AppMain.instance.releaseReference();
            }
        }
    }

    /**
     * The backup is copied over the main file only when a cache location exists and the backup is
     * present; otherwise the main file is left untouched.
     */
    private static void restoreBackup(String source, String target) {
        String root = StorageLocator.getCacheLocation();
        if (root != null && FileHandle.exists(root + source)) {
            FileHandle.copyFile(root + source, root + target);
        }
    }

    /**
     * Returns null when there is no cache location. A missing file is created with 10485760 bytes
     * reserved and its progress reported to the popup; an existing file is opened as it is.
     */
    private FileHandle openCacheFile(String name, TextRowItem popup, int index) {
        String root = StorageLocator.getCacheLocation();
        FileHandle fileHandle = null;
        if (root != null) {
            fileHandle = new FileHandle(name);
            if (!FileHandle.exists(root + name)) {
                fileHandle.open(root);
                fileHandle.seek(0, 10485760);
                fileHandle.reserve(10485760, new ProgressListener(this, popup));
            } else {
                fileHandle.open(root);
            }
        }
        return fileHandle;
    }

    /**
     * A file counts as valid only if a cache location exists, the file exists and its size is at
     * most 27262976 bytes; a larger file is deleted. If opening or sizing throws, the method
     * returns true, because valid is still set, and the finally block still closes the handle.
     */
    private static boolean isCacheFileValid(String name) {
        String root = StorageLocator.getCacheLocation();
        boolean valid = true;
        if (root != null) {
            if (FileHandle.exists(root + name)) {
                FileHandle fileHandle = null;
                try {
                    fileHandle = new FileHandle(name);
                    fileHandle.open(root);
                    long fileSize = fileHandle.getFileSize();
                    if (fileSize > 27262976L) {
                        fileHandle.delete();
                        valid = false;
                    }
                } catch (Exception e) {
                    return valid;
                } finally {
                    if (fileHandle != null) {
                        fileHandle.close();
                    }
                }
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Cache files are set up at once only when finished is true; the download worker (false)
     * writes to its own temp files instead.
     */
    public CacheFileLoader(TrackListener trackListener, boolean finished) {
        this.activeStream = trackListener;
        this.finished = finished;
        if (finished) {
            initCacheFiles();
        }
    }

    @Override // unnamed.PlayerBase
    public final synchronized void play(Track track, boolean altMode) {
        if (this.finished && this.cacheFiles[0] == null) {
            initCacheFiles();
        }
        super.play(track, altMode);
    }

    @Override // unnamed.PlayerBase
    protected final DownloadTask createPlayer(Track track) {
        return new StreamingTransfer(this, track);
    }

    public final void stopPlayback() {
        String root = StorageLocator.getCacheLocation();
        for (int i = 0; i <= 0; i++) {
            // Each open file is reopened by its primary name, re-reserved at 524288 bytes and
            // renamed to its backup name.
            if (this.cacheFiles[0][0] != null) {
                this.cacheFiles[0][0].close();
                this.cacheFiles[0][0] = new FileHandle(primaryFileNames[0]);
                this.cacheFiles[0][0].open(root);
                this.cacheFiles[0][0].seek(0, 0);
                this.cacheFiles[0][0].reserve(524288, null);
                this.cacheFiles[0][0].renameTo(primaryBackupNames[0]);
                this.cacheFiles[0][0].close();
            }
            if (this.cacheFiles[0][1] != null) {
                this.cacheFiles[0][1].close();
                this.cacheFiles[0][1] = new FileHandle(secondaryFileNames[0]);
                this.cacheFiles[0][1].open(root);
                this.cacheFiles[0][1].seek(0, 0);
                this.cacheFiles[0][1].reserve(524288, null);
                this.cacheFiles[0][1].renameTo(secondaryBackupNames[0]);
                this.cacheFiles[0][1].close();
            }
        }
    }

    static int getInitProgress() {
        return initProgress;
    }
}
