/*
 * Wraps one file on the device file system, through the JSR-75 FileConnection API, for a writer
 * that appends and a reader that follows behind it. open creates the file and any missing parent
 * directories and keeps the connection. seek positions the output stream, write and reserve append
 * and advance the shared written counter, and read waits on that counter until enough bytes lie
 * ahead or commit marks writing finished. close commits, then closes the streams and the
 * connection. Static helpers open and close a short-lived connection per call to check existence,
 * list, move, delete and create directories.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class FileStore {
  /**
   * Appended to the directory passed to open to form the file path.
   */
  private String baseName = null;
  /**
   * Set only by a successful open; delete reopens the file from it, and renameTo does not update
   * it.
   */
  private String currentPath = null;
  private FileConnection connection = null;
  private InputStream inputStream = null;
  private OutputStream outputStream = null;
  /**
   * False between seek and commit; while it is false, read waits for the writer instead of reading
   * a short tail.
   */
  private boolean finished = true;
  /**
   * Bytes in the file so far, counting from the seek offset; read compares its own position
   * against this value.
   */
  public int written = 0;
  /**
   * Byte position of the input stream, used to reopen the file and skip back to the same place
   * after an early end of stream.
   */
  private int readPosition = 0;
  /**
   * One 131072-byte block that reserve writes out repeatedly.
   */
  private static byte[] fillBuffer = new byte[131072];

  static {
    // Filler bytes used for padding, sampled from a bundled resource.
    try {
      // If the resource can't be read or has fewer than 10425 bytes, the exception is swallowed
      // and any bytes not yet filled stay zero.
      byte[] source = RangeHeader.readBytes(AppVersion.openResource("/1s_128.png"), 1024);
      for(int i = 0; i < 131072; ++i) {
        // Cycles through 10000 source bytes starting at offset 425, so index 10000 repeats the
        // byte of index 0.
        fillBuffer[i] = source[425 + i % 10000];
      }
    } catch (Exception e) {}
  }

  /**
   * Returns false for a null path and on any failure; the probe connection is closed once it has
   * been opened.
   */
  public static final boolean exists(String path) {
    if (path == null) {
      return false;
    }
    FileConnection conn = null;
    try {
      return (conn = openConnection(path)).exists();
    } catch (Exception e) {
      return false;
    } finally {
      if (conn != null) {
        try {
          closeConnection(conn);
        } catch (Exception e) {
        }
      }

    }
  }

  /**
   * Renames dir+name to newName and returns false only if opening or renaming throws.
   */
  public static final boolean moveFile(String dir, String name, String newName) {
    FileConnection conn = null;

    try {
      if ((conn = openConnection(new StringBuffer().append(dir).append(name).toString())) != null) {
        conn.rename(newName);
      }
    } catch (Exception e) {
      return false;
    } finally {
      if (conn != null && conn != null) {
        try {
          closeConnection(conn);
        } catch (Exception e) {
        }
      }

    }

    return true;
  }

  public static final Vector listFiles(String path) {
    FileConnection conn = null;
    Vector result = new Vector();
    // A failure at any point, including opening path itself, stops this level and returns what was
    // gathered so far.
    try {
      if ((conn = openConnection(path)).isDirectory()) {
        Enumeration entries = conn.list();

        while(entries.hasMoreElements()) {
          Vector children;
          // The parent connection stays open while each child is walked, so a deep tree holds one
          // connection per level.
          int count = (children = listFiles(new StringBuffer().append(path).append((String)entries.nextElement()).toString())).size();

          for(int i = 0; i < count; ++i) {
            result.addElement(children.elementAt(i));
          }
        }

        result.addElement(path);
      } else {
        result.addElement(path);
      }
    } catch (Exception e) {
    } finally {
      if (conn != null) {
        try {
          closeConnection(conn);
        } catch (Exception e) {
        }
      }

    }

    return result;
  }

  /**
   * Rethrows unchanged, so a URL that opens but is not a FileConnection surfaces as a
   * ClassCastException.
   */
  private static FileConnection openConnection(String url) throws IOException {
    try {
      return (FileConnection)Connector.open(url);
    } catch (Exception e) {
      throw e;
    }
  }

  private static void closeConnection(FileConnection conn) throws IOException {
    try {
      if (conn != null) {
        conn.close();
      }

    } catch (Exception e) {
      throw e;
    }
  }

  public FileStore(String baseName) {
    this.baseName = baseName;
  }

  public final InputStream openInputStream() {
    if (this.connection == null) {
      return null;
    } else {
      this.openInput(0);
      return this.inputStream;
    }
  }

  /**
   * Returns the file path after opening or creating the file, or null for a null dir; on failure
   * it returns the path from an earlier successful open, or null.
   */
  public final String open(String dir) {
    if (dir == null) {
      return null;
    } else {
      FileConnection conn = null;
      boolean create = false;
      String path = new StringBuffer().append(dir).append(this.baseName).toString();

      try {
        if (!(conn = openConnection(path)).exists()) {
          create = true;
          Vector missingDirs = new Vector();

          // Walk up until an existing directory is found, then create the missing ones below it.
          String dirPath = path.substring(0, path.lastIndexOf(47) + 1);
          while (true) {
            // Each probe connection is closed before the next one opens, so at most one extra
            // connection is held at a time.
            closeConnection(conn);
            if ((conn = openConnection(dirPath)).exists()) {
              for(int i = missingDirs.size() - 1; i >= 0; --i) {
                closeConnection(conn);
                (conn = openConnection((String)missingDirs.elementAt(i))).mkdir();
              }
              break;
            }

            missingDirs.addElement(dirPath);
            String trimmed = dirPath.substring(0, dirPath.lastIndexOf(47));
            dirPath = trimmed.substring(0, trimmed.lastIndexOf(47) + 1);
          }
        }

        // The store keeps a fresh connection of its own; the probe connection is closed in
        // finally.
        this.connection = openConnection(path);
        this.currentPath = path;
        if (create) {
          // create runs only when the file was missing, so an existing file keeps its contents.
          this.connection.create();
        }
      } catch (Exception e) {
      } finally {
        try {
          if (conn != null) {
            closeConnection(conn);
          }
        } catch (Exception e) {
        }

      }

      return this.currentPath;
    }
  }

  public final long getFileSize() {
    try {
      // Reports 0 when nothing is open or the size query fails, so 0 can't tell an empty file from
      // an error.
      return this.connection == null ? 0L : this.connection.fileSize();
    } catch (Exception e) {
      return 0L;
    }
  }

  public final String getPath() {
    boolean isOpen;
    // Returns null after close, because the connection object is kept but is no longer open.
    if (isOpen = this.connection != null && this.connection.isOpen()) {
      return this.currentPath;
    } else {
      return null;
    }
  }

  /**
   * The flag is ignored. Setting finished releases any reader blocked in read, even if flushing
   * failed.
   */
  public final void commit(boolean flush) {
    try {
      if (this.outputStream != null) {
        this.outputStream.flush();
        this.outputStream.close();
        this.outputStream = null;
      }
    } catch (Exception e) {
    }

    this.finished = true;
  }

  public final void close() {
    // Committing first flushes pending output before the connection it belongs to is closed.
    this.commit(true);

    try {
      if (this.inputStream != null) {
        this.inputStream.close();
        this.inputStream = null;
      }
    } catch (Exception e) {
    }

    try {
      if (this.connection != null) {
        closeConnection(this.connection);
      }
    } catch (Exception e) {
    }

  }

  /**
   * Prepares writing from offset and sets written to offset, so read's wait counts from there; the
   * second argument is unused.
   */
  public final void seek(int offset, int reserved) {
    try {
      this.finished = false;
      if (this.outputStream != null) {
        this.outputStream.close();
      }

      // openOutputStream(offset) writes starting at that byte; if it throws IOException, the
      // fallback below rebuilds the file.
      this.outputStream = this.connection.openOutputStream(offset);
      this.written = offset;
    } catch (IOException e) {
      // Appending is not possible: move the file aside and copy its first bytes into a new one.
      try {
        if (this.connection != null && this.connection.isOpen()) {
          // The old data stays in the renamed .tmp file, and the input stream below reads it
          // through the same connection.
          this.connection.rename(new StringBuffer().append(this.connection.getName()).append(".tmp").toString());
          InputStream in = this.connection.openInputStream();
          FileConnection copy;
          (copy = openConnection(this.currentPath)).create();
          OutputStream out = copy.openOutputStream();
          byte[] buffer = new byte[131072];

          int read;
          // Copies whole buffers until at least offset bytes are copied or the source ends.
          for(int copied = 0; copied < offset && (read = in.read(buffer)) != -1; copied += read) {
            out.write(buffer, 0, read);
          }

          out.close();
          this.written = offset;
          if (in != null) {
            in.close();
          }

          if (this.outputStream != null) {
            this.outputStream.close();
          }

          // The old connection is closed only after the copy, and outputStream is then reopened on
          // the copy at offset.
          closeConnection(this.connection);
          this.connection = copy;
          this.outputStream = this.connection.openOutputStream(offset);
        }
      } catch (Exception e2) {
      }
    } catch (Exception e) {
    }

  }

  /**
   * Appends the bytes and advances written. Any failure, including having no output stream yet, is
   * rethrown as an undeclared IOException, so true is the only value returned.
   */
  public final boolean write(byte[] data, int offset, int length) {
    try {
      try {
        this.outputStream.write(data, offset, length);
        this.written += length;
      } catch (Exception e) {
        throw new IOException(e.toString());
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }

    return true;
  }

  /**
   * Appends filler bytes, capped so that reserve does not take written past 26214400; a length
   * that is negative after capping does nothing. Example: written 26200000 and length 20000 give
   * length 14400.
   */
  public final void reserve(int length, ProgressListener3 listener) {
    if (this.written + length > 26214400) {
      length = 26214400 - this.written;
    }

    if (length < 0) {
      return;
    } else {
      try {
        int chunk = fillBuffer.length;

        // Writes full 131072-byte blocks, then one partial block: length 300000 writes 131072,
        // 131072, then 37856, reporting written after each. A write error stops the padding
        // silently.
        for(int done = 0; done < length; done += chunk) {
          if (done + chunk > length) {
            int rest = length - done;
            this.outputStream.write(fillBuffer, 0, rest);
            this.written += rest;
          } else {
            this.outputStream.write(fillBuffer);
            this.written += chunk;
          }

          if (listener != null) {
            listener.onProgress(this.written);
          }
        }

      } catch (Exception e) {
      }
    }
  }

  /**
   * Reopens the file from its start and skips to position, because the stream can't move
   * backwards; failures are swallowed.
   */
  public final void openInput(int position) {
    try {
      if (this.inputStream != null) {
        this.inputStream.close();
      }

      this.inputStream = this.connection.openInputStream();
      this.readPosition = position;
      if (position > 0) {
        this.inputStream.skip((long)position);
      }

    } catch (Exception e) {
    }
  }

  /**
   * Returns the bytes read, 0 when the caller should retry, or -1 once the reader has reached
   * written; any exception, including an interrupted sleep, yields 0.
   */
  public final int read(byte[] buffer, int offset, int length) {
    try {
      if (this.inputStream == null) {
        this.openInput(0);
      }

      // Wait until enough data has been written ahead of the read position.
      while(this.readPosition + length + 131072 > this.written && !this.finished) {
        Thread.sleep(200L);
      }

      int read;
      // The stream can end before all written bytes are visible; in that case it is reopened at
      // readPosition and 0 is returned so the caller tries again.
      if ((read = this.inputStream.read(buffer, offset, length)) != -1 || this.readPosition >= this.written) {
        this.readPosition += read;
        return read;
      } else {
        this.openInput(this.readPosition);
        return 0;
      }
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Renames the open file only; currentPath is not updated.
   */
  public final void renameTo(String newName) {
    try {
      if (this.connection != null) {
        this.connection.rename(newName);
      }

    } catch (Exception e) {
    }
  }

  /**
   * Reopens the file from currentPath when the connection is missing or closed, so delete still
   * works after close.
   */
  public final void delete() {
    try {
      if (this.connection == null || !this.connection.isOpen()) {
        this.connection = openConnection(this.currentPath);
      }

      this.connection.delete();
    } catch (Exception e) {
    }
  }

  /**
   * Empties the file: open streams are closed and its length is cut to 0.
   */
  public final void reset() {
    // commit closes the output stream before the file is truncated.
    commit(true);
    try {
      if (this.inputStream != null) {
        this.inputStream.close();
        this.inputStream = null;
      }
      if (this.connection != null) {
        this.connection.truncate(0L);
      }
      // The counters are zeroed only if truncation succeeded, so read waits from the start again.
      this.written = 0;
      this.readPosition = 0;
    } catch (Exception e) {
    }
  }

  /**
   * Returns true only when the file existed and delete returned normally; any Throwable gives
   * false.
   */
  public static boolean deleteFile(String path) {
    FileConnection conn = null;
    boolean deleted = false;
    try {
      if ((conn = openConnection(path)).exists()) {
        conn.delete();
        deleted = true;
      }
    } catch (Throwable t) {
    } finally {
      if (conn != null) {
        try {
          closeConnection(conn);
        } catch (Exception e) {
        }
      }

    }

    return deleted;
  }

  /**
   * Makes one directory if it is missing; failures are ignored.
   */
  public static void createDirectory(String path) {
    FileConnection conn = null;

    try {
      if (!(conn = openConnection(path)).exists()) {
        conn.mkdir();
      }
    } catch (Exception e) {
    } finally {
      if (conn != null) {
        try {
          closeConnection(conn);
        } catch (Exception e) {
        }
      }

    }

  }

  /**
   * Picks 51200 bytes unless half the free heap is no more than that, in which case it picks
   * 10240. Example: 90000 free bytes halve to 45000, so the result is 10240.
   */
  public static int getBufferSize() {
    int size = 51200;
    if (51200L >= Runtime.getRuntime().freeMemory() / 2L) {
      size = 10240;
    }

    return size;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast a no-op, so the checked throwable escapes unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
