/*
 * Keeps a disk cache whose metadata lives in four record stores, one per kind of content, mirrored
 * in memory by a key-to-entry table and a key-to-record-id table per store. The static block fills
 * both tables from the stores when the class loads, and initStore must then set the storage folder
 * and the size limits before files are written or opened. Data flows through writeFile, which
 * writes the file and then records its entry through storeEntry; storeEntry adds the entry's size
 * to a shared running total, and hasRoom compares that total and the free space against the
 * limits. openStream, openFileHandle and releaseStream track the open file of each store and map
 * streams to their files so they can be closed together.
 */
package unnamed;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class DatabaseHelper
{
  /**
   * Hard limit on the summed entry sizes, set by initStore; at or above it hasRoom reports no
   * room.
   */
  private static long cacheLimit = 0L;

  /**
   * Soft limit set by initStore; reaching it makes hasRoom call ProcessManager.refreshAll but does
   * not by itself refuse a store.
   */
  private static long cacheSoftLimit = 0L;

  /**
   * 100 MiB (100 * 1024 * 1024 bytes) of free space that hasRoom keeps in reserve on top of the
   * incoming size.
   */
  private static long safetyMargin = 104857600L;

  /**
   * Sum of flagValue over the cached entries; computeUsed rebuilds it and storeEntry adds to it.
   */
  private static long usedSpace = 0L;

  /**
   * Folder prefix for every cache file, taken from StorageLocator in initStore.
   */
  private static String storageBase = null;

  /**
   * Record store names, in the order of the indexes storeIndex returns (0 to 3).
   */
  private static final String[] STORE_NAMES = { 
    "dzCovers", "dzRadioCovers", 
    "dzTracks", "dzUserData" };

  /**
   * This array and the three below it are parallel, indexed by the store index from storeIndex.
   */
  private static RecordStore[] cacheStores = { null, null, null, null };
  private static Hashtable[] entryCache = { null, null, null, null };

  private static Hashtable[] recordIndex = { null, null, null, null };
  private static FileHandle[] openFiles = { 
    null, null, null, null };

  /**
   * Maps each opened InputStream to its FileHandle and each FileHandle to itself, so releaseStream
   * can find and close both.
   */
  private static Hashtable openStreams = new Hashtable();

  static
  {
    // Each record starts with a length byte followed by its key.
    for (int i = 0; i < entryCache.length; i++) {
      // The tables are created before the store is opened, so they exist even for a store that
      // fails to open.
      entryCache[i] = new Hashtable();
      recordIndex[i] = new Hashtable();
      // A failure drops only the rest of this store's records; the loop goes on with the next
      // store.
      try {
        cacheStores[i] = RecordStore.openRecordStore(STORE_NAMES[i], true);
        RecordEnumeration records = cacheStores[i].enumerateRecords(null, null, false);
        while (records.hasNextElement()) {
          int recordId = records.nextRecordId();
          byte[] record = cacheStores[i].getRecord(recordId);
          // The length byte is read unsigned, so keys can be up to 255 bytes long.
          int keyLength = record[0] & 0xff;
          String key = new String(record, 1, keyLength);
          SerializedRecord entry = SerializedRecord.deserialize(record);
          // Both tables share the key, which lets storeEntry overwrite the same record and
          // removeEntry find it.
          recordIndex[i].put(key, new Integer(recordId));
          entryCache[i].put(key, entry);
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * Needs to run before file operations, since it sets storageBase; the final hasRoom(0) lets
   * cleanup start at once if the loaded entries already exceed a limit.
   */
  public static void initStore(long hardLimit, long softLimit)
  {
    cacheLimit = hardLimit;
    cacheSoftLimit = softLimit;
    // On failure storageBase keeps its previous value.
    try { storageBase = StorageLocator.getCacheLocation(); } catch (Exception e) {
    }
    computeUsed();
    hasRoom(0);
  }

  public static void shutdown()
  {
    // Each store is closed on its own so one failure does not leave the rest open; the in-memory
    // tables stay filled.
    for (int i = 0; i < entryCache.length; i++) {
      try {
        cacheStores[i].closeRecordStore();
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Answers from memory only and never reads the record store; a missing key gives null.
   */
  public static SerializedRecord getEntry(int kind, String key)
  {
    int idx = storeIndex(kind);
    SerializedRecord entry;
    // A request with no cache key (the login calls) has no entry.
    if (key == null)
      return null;
    if ((entry = (SerializedRecord)entryCache[idx].get(key)) != null)
      return entry;
    return null;
  }

  /**
   * Returns -1 for null arguments or any failure, otherwise storeEntry's result: 0 while room
   * remains, 1 once a limit is reached.
   */
  public static byte writeFile(SerializedRecord entry, byte[] data)
  {
    try {
      if ((data == null) || (entry == null)) {
        return -1;
      }
      // The file name comes from the entry's key through prepareName, as openFileHandle and
      // removeEntry also derive it.
      String fileName = prepareName(entry.text);

      FileHandle file = new FileHandle(fileName);
      file.open(storageBase);
      file.seek(0, data.length);
      file.write(data, 0, data.length);

      // The write is committed before closing so the data is on disk before the entry that points
      // to it is stored.
      file.commit(true); file.close();

      // The entry is recorded only after the file write succeeded, so a failed write leaves no
      // entry behind.
      return storeEntry(entry);
    } catch (Exception e) {
    }
    return -1;
  }

  public static byte storeEntry(SerializedRecord entry)
  {
    try {
      // flagValue is the entry's size; an entry of zero or negative size is refused.
      if (entry.flagValue.intValue() <= 0) {
        return -1;
      }
      // The store is chosen by the entry's own kind, held in idValue.
      int idx = storeIndex(entry.idValue);

      // Memory is updated before the record is written, so if serializing or writing throws, the
      // entry stays in memory while -1 is returned.
      entryCache[idx].put(entry.text, entry);

      byte[] data = SerializedRecord.serialize(entry);
      // A key that already has a record overwrites it; otherwise a new record is added.
      Integer oldId = (Integer)recordIndex[idx].get(entry.text);
      int recordId;
      if (oldId != null) {
        recordId = oldId.intValue();
        cacheStores[idx].setRecord(recordId, data, 0, data.length);
      } else {
        recordId = cacheStores[idx].addRecord(data, 0, data.length);
      }
      recordIndex[idx].put(entry.text, new Integer(recordId));

      // The size is added on every call, including an overwrite of an existing key; computeUsed
      // recomputes the exact sum from the entries.
      usedSpace += entry.flagValue.intValue();

      // usedSpace already includes the size here, and hasRoom adds it again: with usedSpace 900
      // before and a 50-byte entry, usedSpace becomes 950 and hasRoom tests 1000 against the
      // limits.
      return 
        (byte)(hasRoom(entry.flagValue) ? 0 : 1);
    } catch (Exception e) {
    }
    return -1;
  }

  public static InputStream openStream(int kind, String url)
  {
    int idx = storeIndex(kind);
    // A store keeps one open file at a time, except store 2, whose earlier handles stay open.
    if ((openFiles[idx] != null) && (idx != 2)) {
      openFiles[idx].close();
    }
    FileHandle f;
    // An empty file counts as unusable: its entry is dropped (the file itself is kept) and null is
    // returned.
    if ((f = openFileHandle(kind, url)).getFileSize() == 0L) {
      removeEntry(kind, url, false);
      f.close();
      return null;
    }
    openFiles[storeIndex(kind)] = f;
    InputStream is;
    if ((is = f.openInputStream()) == null) {
      return null;
    }
    // The stream is mapped to its file so that releaseStream closes both.
    openStreams.put(is, f); return is;
  }

  // Cached covers and tracks are kept without their extension; files still carrying it are renamed.
  private static String prepareName(String url)
  {
    String fileName = url;
    boolean isCover = url.endsWith(".jpg");
    boolean isTrack = url.endsWith(".mp3");
    if ((isCover) || (isTrack)) {
      // Both extensions are four characters, so one length serves for either: "a/b.mp3" becomes
      // "a/b".
      fileName = url.substring(0, url.length() - ".jpg".length());

      // A file still stored under the old name is moved to the new one in its own folder; with no
      // slash in the url, basePath is "" and baseName is the whole url.
      if (FileHandle.exists(storageBase + url)) {
        int slash = url.lastIndexOf("/".charAt(0));
        String basePath = url.substring(0, slash + 1);
        String baseName = url.substring(slash + 1);
        String newName = baseName.substring(0, baseName.length() - ".jpg".length());
        FileHandle.moveFile(storageBase + basePath, baseName, newName);
      }
    }
    return fileName;
  }

  /**
   * Opens the file for a key under storageBase and records it as the store's open file.
   */
  public static FileHandle openFileHandle(int kind, String url)
  {
    int idx = storeIndex(kind);
    if ((openFiles[idx] != null) && (idx != 2)) {
      openFiles[idx].close();
    }
    String fileName = prepareName(url);
    FileHandle f = new FileHandle(fileName);
    f.open(storageBase);
    // The handle maps to itself so releaseStream can close a handle passed in place of its stream.
    openStreams.put(f, f);
    openFiles[storeIndex(kind)] = f;
    return f;
  }

  /**
   * A null stream is ignored; any error while closing is swallowed.
   */
  public static void releaseStream(InputStream is)
  {
    try {
      FileHandle f;
      if (is == null) {
        return;
      }
      // Streams from openStream map to their file, which is closed and unregistered along with the
      // stream.
      if ((f = (FileHandle)openStreams.get(is)) != null)
      {
        FileHandle linked;
        f.close();
        if ((linked = (FileHandle)openStreams.get(f)) != null) {
          linked.close();
        }
        openStreams.remove(f);
      }
      openStreams.remove(is);
      is.close();
    } catch (Exception e) {
    }
  }

  /**
   * Returns true only when the record was deleted from its store; the file is deleted first only
   * when deleteFile is true.
   */
  public static boolean removeEntry(int kind, String key, boolean deleteFile)
  {
    try {
      if (deleteFile) {
        FileHandle f = new FileHandle(prepareName(key));
        f.open(storageBase);
        f.delete(); f.close();
      }
      int idx = storeIndex(kind);
      entryCache[idx].remove(key);
      // A key without a record throws here and returns false, after its in-memory entry is already
      // gone. The file deleted above is named through prepareName, as it was written.
      int recordId = ((Integer)recordIndex[idx].remove(key)).intValue();

      cacheStores[idx].deleteRecord(recordId);

      return true;
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * Sums the sizes over all four stores and replaces the running total with the result.
   */
  public static long computeUsed()
  {
    usedSpace = 0L;
    for (int i = 0; i < entryCache.length; i++) {
      Enumeration en = entryCache[i].elements();
      while (en.hasMoreElements()) {
        SerializedRecord entry;
        entry = (SerializedRecord)en.nextElement();
        usedSpace += entry.flagValue.longValue();
      }
    }
    return usedSpace;
  }

  /**
   * Deletes the files in storagePath, keeping offline logs, track files and the folder itself
   * unless deleteAll is set, while item gets the file count and then the running count after each
   * file. finishLoading runs afterwards even if listing or deleting failed.
   */
  public static void resetState(String storagePath, boolean deleteAll, TextRowItem item)
  {
    try {
      Vector files = FileHandle.listFiles(storagePath);
      int processed = 0;
      item.setSeekProgress(files.size());
      Enumeration en = files.elements();
      while (en.hasMoreElements()) {
        String file = (String)en.nextElement();
        if ((deleteAll) || ((!ApiClient.isOfflineLogName(file)) && (!PlayerBase.isTrackFile(file))
          && (!storagePath.equals(file))))
        {
          FileHandle.deleteFile(file);
        }
        processed++;
        item.setSeekMax(processed);
      }
      // The folder itself is removed only when everything in it was deleted.
      if (deleteAll)
        FileHandle.deleteFile(storagePath);
    }
    catch (Exception e) {
    }
    finishLoading();
  }

  /**
   * Empties the four record stores and restarts the sync processing, once the files are gone.
   */
  protected static void finishLoading()
  {
    try {
      for (int i = 0; i < entryCache.length; i++) {
        entryCache[i].clear(); recordIndex[i].clear();
        // Each store is closed before deleting it, since an open record store cannot be deleted; a
        // fresh empty store is then opened under the same name.
        cacheStores[i].closeRecordStore(); RecordStore
          .deleteRecordStore(STORE_NAMES[i]);
        cacheStores[i] = RecordStore.openRecordStore(
          STORE_NAMES[i], true);
      }
    }
    catch (Exception e)
    {
    }

    // Runs even if a store could not be reset.
    ProcessManager.restart();
  }

  public static void upgradeIfNeeded()
  {
    try
    {
      // The entries to drop are collected first and removed in a second loop, so the table is not
      // changed while its enumeration is being walked.
      Vector remove = new Vector();
      Enumeration en = entryCache[0].elements();
      while (en.hasMoreElements()) {
        SerializedRecord entry;
        if ((entry = 
          (SerializedRecord)en.nextElement()).idValue == 196620 || entry.idValue == 458764) {
          remove.addElement(entry);
        }
      }
      en = remove.elements();
      while (en.hasMoreElements()) {
        SerializedRecord entry = (SerializedRecord)en.nextElement();
        // Only the records go; the files stay on disk.
        removeEntry(entry.idValue, entry.text, false);
      }
      // The total is rebuilt so the removed sizes no longer count.
      computeUsed();
    } catch (Exception e) {
    }
  }

  /**
   * Eight kinds share store 0, kind 65548 maps to store 1, kind 2 to store 2, and any other kind
   * to store 3.
   */
  private static int storeIndex(int kind) {
    int index;
    switch (kind) {
    case 131084:
      index = 0;
      break;
    case 131209:
      index = 0;
      break;
    case 393228:
      index = 0;
      break;
    case 65673:
      index = 0;
      break;
    case 524300:
      index = 0;
      break;
    case 458764:
      index = 0;
      break;
    case 262156:
      index = 0;
      break;
    case 196620:
      index = 0;
      break;
    case 65548:
      index = 1;
      break;
    case 2:
      index = 2;
      break;
    default:
      index = 3;
    }

    return index;
  }

  /**
   * Returns true when the used total plus incomingSize stays below the hard limit and the free
   * space, less the margin and incomingSize, stays positive.
   */
  private static boolean hasRoom(int incomingSize)
  {
    // Example: cacheLimit 1000, cacheSoftLimit 800, usedSpace 750, incomingSize 100 gives 850,
    // which passes the soft limit and triggers the refresh below.
    long potential = usedSpace + incomingSize;

    long free = StorageLocator.getCacheAvailableSpace();
    if ((potential >= cacheSoftLimit) || 
      (potential >= cacheLimit) || 
      (free - safetyMargin - incomingSize <= 0L))
    {
      // The free space is marked -1 so it is read again after the refresh.
      ProcessManager.refreshAll();
      free = -1L;
    }

    // Recomputed so any change in usedSpace made during the refresh is seen; in the example, an
    // unchanged 850 is still below 1000 and gives true if space allows.
    potential = usedSpace + incomingSize;
    if (free == -1L) {
      free = StorageLocator.getCacheAvailableSpace();
    }
    if ((potential < cacheLimit) && (free - safetyMargin - incomingSize > 0L)) {
      return true;
    }
    return false;
  }

  /**
   * Age after which a cached answer is still used but asked for again.
   */
  private static final long MAX_AGE = 86400000L;

  public static boolean hasEntry(int kind, String key)
  {
    return getEntry(kind, key) != null;
  }

  /**
   * True for an entry stored more than MAX_AGE ago; a missing entry is not expired.
   */
  public static boolean isExpired(int kind, String key)
  {
    // Time values are milliseconds since the epoch, as putEntry stamps them with
    // System.currentTimeMillis.
    SerializedRecord entry = getEntry(kind, key);
    if ((entry == null) || (entry.timeValue == null)) {
      return false;
    }
    return System.currentTimeMillis() - entry.timeValue.longValue() > MAX_AGE;
  }

  /**
   * Stores data under key as a file with its entry, sized by the data and stamped now.
   */
  public static void putEntry(int kind, String key, byte[] data)
  {
    if ((key == null) || (data == null)) {
      return;
    }
    // The result of writeFile is not checked, so a failed write leaves no trace here.
    writeFile(new SerializedRecord(kind, key, data.length, System.currentTimeMillis(), 0), data);
  }
}
