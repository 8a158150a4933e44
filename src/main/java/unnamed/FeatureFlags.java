/*
 * Holds app settings as string pairs in one static table shared by every caller. Typed getters
 * parse the stored text and fall back to -1, or to a given default, when a key is missing or
 * unparsable. load fills the table from the "SETTINGS" record through RangeHeader, but only while
 * the table is empty. writeAll writes the whole table back to that record as a count followed by
 * UTF key and value pairs. save and flush write on the calling thread, while saveAsync starts a
 * new thread running BackgroundTaskRunner.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class FeatureFlags
{
  private static final Hashtable values = new Hashtable();  
  
  public static final void putString( String key, String value )
  {
    // Hashtable throws on null values, so null is stored as ""; getBooleanOrDefault treats "" as
    // missing and returns its default.
    values.put( key, value == null? "": value );
  }//putString()
  
  public static final String get( String key )
  {
    return (String)values.get(key);
  }//get()  

  public static final int getInt( String key )
  {
    // Integer.parseInt throws for a missing key (null) or for text like "12a", and the empty catch
    // keeps -1 as the result.
    int val = -1;

    try
    {
      String str = get( key );

      val = Integer.parseInt(str);
    }
    catch( Exception parseE ){};

    return val;
  }//getInt()

  public static final int getIntOrDefault( String key, int def )
  {
    int val = def;

    try
    {
      String str = get( key );

      val = Integer.parseInt(str);
    }
    catch( Exception parseE ){};

    return val;
  }//getIntOrDefault()  

  public static final long getLong( String key )
  {
    long val = -1;

    try
    {
      val = Long.parseLong( get(key) );
    }
    catch( Exception parseE ){}

    return val;
  }//getLong()

  public static final boolean getBoolean( String key )
  {
    return FeatureFlags.getBooleanOrDefault(key, false);
  }//getBoolean()

  public static final boolean getBooleanOrDefault( String key, boolean def )
  {
    String val = get( key );

    if( val == null || "".equals(val) == true ) return def;

    // Only an exact "true" counts, so "TRUE" or "yes" give false rather than the default.
    if( "true".equals(val) == false ) return false;

    return true;
  }//getBooleanOrDefault()

  public static final void remove( String key )
  {
    values.remove(key);
  }//remove()  
  
  public static final void load()
  {
    // A second call does nothing, and values put before loading are not overwritten by the record.
    if( values.isEmpty() == false ) return;
    
    byte[] record;
    
    if( (record = RangeHeader.readRecord("SETTINGS")) == null ) return;
    
    ByteArrayInputStream baos = new ByteArrayInputStream(record);
    DataInputStream dos = new DataInputStream(baos);
    
    try
    {
      int counter = dos.readInt();
      
      // The record is read as an int count followed by that many readUTF key and value pairs, the
      // layout writeAll produces; a truncated record ends the loop in the catch, keeping the pairs
      // already read.
      for( int j = 0; j < counter; j++ ) values.put( dos.readUTF(), dos.readUTF() );
    }
    catch(Exception intE){}
    finally
    {
      try
      {
        dos.close();
      }
      catch( Exception closeE ){}
    }
  }//load()
  
  public static final void saveAsync()
  {
    Runnable task = new BackgroundTaskRunner();
    Thread thread = new Thread(task);
    
    thread.start();
  }//saveAsync()
  
  public static final synchronized void save()
  {
    writeAll();
  }//save()  
  
  private static final synchronized void writeAll()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);

    try
    {
      dos.writeInt( values.size() );

      Enumeration e = values.keys();
    
      while( e.hasMoreElements() )
      {
        String key = (String)e.nextElement();
        String value = (String)values.get(key);
      
        if( value == null ) continue;

        dos.writeUTF( key );
        dos.writeUTF( (String)values.get(key) );
      }
      
      RangeHeader.writeRecord( "SETTINGS", baos.toByteArray() );
    }
    catch(Exception ioE){}
    finally
    {
      try
      {
        dos.close();
      }
      catch( Exception closeE ){}
    }
  }
  
  static void flush()
  {
    writeAll();
  }
}//FeatureFlags
