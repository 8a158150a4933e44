/*
 * Runs one HTTP GET or POST per instance, optionally with a byte Range, and returns a byte status
 * code. fetch starts a ServiceRefresher thread and waits on waitLock for up to 12 seconds, while
 * the static helpers let other package classes run doFetch, store the result and mark the load
 * done. Open connections sit in a shared static list, so cancelAll can close them all and fetch
 * can refuse new work when too many are open. After a 200 or 206, openStream gives the body and
 * getContentLength the total size from Content-Range.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HttpDownloader {

    /**
     * Inclusive first and last byte offsets for the Range header; read only when hasRange is set.
     */
    private int[] range;
    private boolean hasRange;
	private static final Vector activeConnections;
    
    private String url;
    private String postBody;

    private HttpConnection connection;
    
    private InputStream inputStream;
    private DataOutputStream outputStream;

    /**
     * 0 before a request, 1 once the connection is set up, 2 once closed or timed out; doFetch and
     * openStream test it.
     */
    private int state;

    private static int instanceCount;

    private final Object waitLock;

	/**
	 * Starts at 1, which fetch returns if no result was stored before the wait ended.
	 */
	private byte result;
	
    private boolean loaded;
    
    static byte setResult(HttpDownloader self, byte r) {
    	self.result = r;
    	return r;
    }

    static byte runFetch(HttpDownloader self, boolean f) {
    	return self.doFetch();
    }

    static boolean markLoaded(HttpDownloader self, boolean l) {
        self.loaded = true;
        return true;
    }

    static Object getWaitLock(HttpDownloader self) {
        return self.waitLock;
    }

    static int closeConnections(HttpDownloader self) {
    	return self.closeAll();
    }

    /**
     * -1 for both bounds means no Range header.
     */
    public HttpDownloader(String u, String body) {
        reset(u, body, -1, -1);
    }

    /**
     * The body passed on is null, so a Range header is only ever sent with GET.
     */
    public HttpDownloader(String u, String body, int start, int end) {
        reset(u, null, start, end);
    }

    static {
    	activeConnections = new Vector();
     	instanceCount = 0;
    }

    {
    	range = new int[2];
    	hasRange = false;
    	url = null;
    	postBody = null;
    	connection = null;
    	inputStream = null;
    	outputStream = null;
    	state = 0;
    	waitLock = new Object();
    	result = 1;
    	loaded = false;
    }

    private void reset(String u, String body, int rangeStart, int rangeEnd) {
    	++instanceCount;
        url = u;
        postBody = body;

        state = 0;

        // Both bounds must be given; a single -1 leaves hasRange false.
        if(rangeStart != -1 && rangeEnd != -1) {
        	hasRange = true;
        	range[0] = rangeStart;
        	range[1] = rangeEnd;
        }
    }
    
    public final byte fetch(boolean f) {
        // With 9 or more tracked connections this returns 0 without starting a thread, so at most
        // 9 are open at once.
        if(activeConnections.size() > 8) {
        	return 0;
		}
		
		try {
			synchronized(waitLock) {
				// Started while holding the lock so the worker cannot notify before the wait begins.
				new ServiceRefresher(this, f).start();
				// The 12000 ms cap returns control even if no notify comes; an interrupt or other
				// exception is swallowed the same way.
				waitLock.wait(12000L);
			}
		}
		catch(Exception ex) {
			
		}
		
	    // A timed-out wait sets state to 2, which doFetch checks after opening and after the
	    // response code, so a late request closes itself and returns 1.
	    if(loaded == false) {
			state = 2;
	    }
		
		return result;
    }
    
    /**
     * Codes as assigned here: 3 for no URL, 0 when StationActionListener refuses or on 404, 2 for
     * 200 or 206, 7 for 403, 8 for 302, 1 for any other status or a timeout, 5 on any exception.
     */
    private byte doFetch() {
    	try {
    		if(this.url == null) {
    			return 3;
    		}

    		// A connection left from an earlier run is closed before a new one opens.
    		if(connection != null) {
    			cancel();
    		}

    		if(StationActionListener.getLimit() == 0) {
    			return 0;
    		}

    		if(StationActionListener.getLimit() != 1 && StationActionListener.getVersion() == 0) {
    			return 0;
    		}

    		// Mode 3 is Connector.READ_WRITE and true requests timeout exceptions; the URL passes
    		// through prepareUrl first.
    		connection = (HttpConnection) Connector.open(StationActionListener.prepareUrl(url), 3, true);

    		if(state == 2) {
    			cancel();
    			return 1;
    		}

    		state = 1;
    		if(postBody != null) {
                connection.setRequestMethod(HttpConnection.POST);
    			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF8");

    			outputStream = connection.openDataOutputStream();

    			byte[] body = postBody.getBytes("UTF-8"); 
    			outputStream.write(body);
    		}
    		else {
   	            connection.setRequestMethod("GET");
    		}
    		
    		if(hasRange) {
    			connection.setRequestProperty("Range", "bytes=" + range[0] + "-" + range[1]);
    		}
    		
    		// Tracked only after setup succeeds, so a failure before this point leaves nothing in
    		// the list.
    		activeConnections.addElement(this.connection);

    		int statusCode = connection.getResponseCode();
    		
    		if(state == 2) {
    			cancel();
    			return 1;
    		}
    	
        	// Success and 403 keep the connection open with state 1, so openStream can still read
        	// the body.
        	if(statusCode == 200 || statusCode == 206) {
            	return 2;
        	}
        	
        	if(statusCode == 403) {
        		return 7;
        	}

        	if(statusCode == 404) {
        		cancel();
    			return 0;
        	}

        	if(statusCode == 302) {
        		cancel();
    			return 8;
        	}

            cancel();
    		return 1;
    	}
    	catch(Exception ex) {
    		cancel();
    		return 5;
    	}
    }

    /**
     * Closing runs on a separate ServiceStarter thread; this returns 2 at once without waiting.
     */
    public final int cancel() {
    	new ServiceStarter(this).start();
    	return 2;
    }

    /**
     * Each close is tried on its own with failures ignored, so one broken stream does not stop the
     * rest before the connection leaves the shared list.
     */
    private int closeAll() {
        state = 2;

        if(this.inputStream != null) {
            try {
                this.inputStream.close();
            }
            catch(Exception ex) {
               
            }
        }

        if(this.outputStream != null) {
            try {
                this.outputStream.close();
            }
            catch(Exception ex) {

            }
        }

        if(this.connection != null) {
            try {
                this.connection.close();
            }
            catch(Exception ex) {
                
            }
        }

        try {
        	if(this.connection == null) {
        		state = 2;
        		return 2;
        	}

            activeConnections.removeElement(connection);
            connection = null;
            return 2;
        }
        catch(Exception ex) {
            activeConnections.removeElement(connection);
            return 1;
        }
    }

    public final InputStream openStream() {
        try {
            // Only a set-up, still-open connection can be read; a repeat call closes the previous
            // stream before opening a new one.
            if(state != 1 || this.connection == null) {
                return null;
            }

            if(this.inputStream != null) {
                this.inputStream.close();
            }

            this.inputStream = this.connection.openInputStream();
            
            return this.inputStream;
        }
        catch(Exception ex) {
        	return null;
        }
    }
    
    /**
     * Holding the Vector's monitor blocks additions and removals during the walk; each connection
     * closes on its own ConnectionCloser thread, so one slow close does not hold up the others.
     */
    public static void cancelAll() {
		synchronized(activeConnections) {
			for(Enumeration e = activeConnections.elements(); e.hasMoreElements();) {
				new ConnectionCloser((HttpConnection) e.nextElement()).start();
		    }
		    
			activeConnections.removeAllElements();
		}
    }
    
    public final int getContentLength() {
        try {
        	// Takes the total after the last '/' (char 47), e.g. "bytes 0-999/5000" gives 5000; a
        	// missing header or a "*" total gives 0.
        	String range = this.connection.getHeaderField("Content-Range");
	    	return Integer.parseInt(range.substring(range.lastIndexOf(47) + 1));
    	}
        catch(Exception ex) {
        	return 0;
        }
    }
}
