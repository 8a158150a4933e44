/*
 * Drives one JSR-135 Player for the current track and keeps all playback state in static fields.
 * setTrack passes a track to the CacheFileLoader callbacks, and onTrackFieldChanged later receives
 * a URL for it, builds the player and starts it. play, pause and closePlayer move playState among
 * 0 to 3 and mirror it to PlayerBridge.setQuality. getPosition also holds and resumes playback
 * while loaded data lags and reports finished tracks to Navigator.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import app.main.AppMain;

public final class MediaController implements PlayerListener, TrackListener {

    /**
     * Bytes that must stay loaded past the position 2 seconds ahead of playback; taken from
     * PlayerBase.
     */
    private static final int bufferSize;

    private static Track currentTrack;
    private static Track nextTrack;

    /**
     * When true, playback is capped at 30 seconds and lengths use getLength(false, 1); when false,
     * getLength(true, 1).
     */
    private static boolean useFullLength;
    
    /**
     * Set to 1 by setTrack, 2 after a start, 3 after a stop and 0 by closePlayer.
     */
    private static int playState;

    private static Player player;

    /**
     * Marks that this class stopped the player itself, for buffering or the 30 second cap, so each
     * stop, restart or finish report happens once per crossing.
     */
    private static boolean pausedForBuffer;

    /** Set when a call or message alert stopped the music that was playing (deviceUnavailable). */
    private static boolean pausedByDevice;

    private static VolumeControl volumeControl;
	private static int savedVolume;
    private static MediaController instance;

    private PlayerBase callbacks = null;
    
    private static final Object bufferLock;

    /**
     * Builds the single instance on first use and runs init, so callbacks exist before setTrack or
     * setNextTrack use them.
     */
    public static MediaController getInstance() {
        if(MediaController.instance == null) {
        	MediaController.instance = new MediaController();
        	
        	MediaController.instance.init();
        }
        
        return MediaController.instance;
    }

    static {
    	bufferSize = PlayerBase.bufferSize;
    	currentTrack = null;
    	nextTrack = null;
    	useFullLength = false;
    	playState = 0;
    	player = null;
       	pausedForBuffer = false;
        volumeControl = null;
    	MediaController.savedVolume = -1;
    	instance = null;
    	bufferLock = new Object();
    }

    public final void init() {
        this.callbacks = new CacheFileLoader(this, true);
    }

    public final void release() {
        pause();
        closePlayer();
        if(this.callbacks != null) {
            this.callbacks.stopPlayback();
            this.callbacks = null;
        }
    }

    /**
     * The old track's source is dropped first; a track already loading as nextTrack keeps that
     * link and any other clears it. State 1 lets onTrackFieldChanged start the player when the URL
     * arrives.
     */
    public final void setTrack(Track t) {
    	callbacks.removeSource(currentTrack);
    	currentTrack = t;
		if(t != nextTrack) {
	    	nextTrack = null;
	    }
    	 
	    playState = 1;
	    PlayerBridge.setQuality(0);
    	 
    	callbacks.setFlags(1); 
    	callbacks.play(currentTrack, Navigator.canPlay(currentTrack));
    }

    /**
     * Loads the next track without touching currentTrack or playState, so onTrackFieldChanged
     * ignores its URL until setTrack makes it current.
     */
    public final void setNextTrack(Track t) {
    	nextTrack = t;
    	
        callbacks.setFlags(1);
        callbacks.play(nextTrack, Navigator.canPlay(nextTrack));
    }

    /**
     * Only states 0 and 3 start the player; in 1 or 2 nothing happens, and player errors are
     * swallowed.
     */
    public static void play() {
    	if(player == null) {
    		return;
    	}
    	
    	try {
    		switch(playState) {
    			case 0:
    				pausedForBuffer = false;
    				player.start();
    				
    				playState = 2;
    				PlayerBridge.setQuality(1);
    				return;
    			
    			case 3:
    				pausedForBuffer = false;
    				player.start();
    			
    				playState = 2;
    				PlayerBridge.setQuality(1);
    				return;
    				
    			default:
    				return;
    		}
    	}
    	catch(Exception ex) {
    		return;
    	}
    }

    /**
     * Stopping applies from states 1 and 2 and leads to 3; 0 and 3 are left alone.
     */
    public static void pause() {
    	if(player == null) {
    		return;
    	}
    	
    	try {
    		switch(playState) {
    			case 0:
    				return;
    			
    			case 2:
    				player.stop();
    				PlayerBridge.setQuality(2);
        			
    				playState = 3;
    				return;
    				
    			case 3:
    				return;
    				
    			case 1:
    				player.stop();
    				PlayerBridge.setQuality(2);
    				playState = 3;
    				return;
    				
    			default:
    				return;
    		}
    	}
    	catch(Exception ex) {
    		return;
    	}
    }
    
    public final void closePlayer() {
    	try {
    		// Failures here, such as no current track, are ignored so the player still gets
    		// closed.
    		callbacks.removeSource(currentTrack);
    		currentTrack.writePos = 0;
    	}
    	catch(Exception ex) {
    		
    	}
    	
    	if(player == null) {
    		playState = 0;
    		PlayerBridge.setQuality(0);
    		return;
    	}
    	
    	try {
    		playState = 0;
    		PlayerBridge.setQuality(0);
    		
    		// JSR-135 states are STARTED 400, PREFETCHED 300, REALIZED 200 and UNREALIZED 100;
    		// each step lowers the state, so the checks in turn take a started player all the way
    		// to closed.
    		if(player.getState() == 400) {
    			player.stop();
    		}
    		
    		if(player.getState() == 300) {
    			player.deallocate();
    		}

    		if(player.getState() == 200 || player.getState() == 100) {
    			player.close();
    		}

    		player = null;
    		return;
    	}
    	catch(Exception ex) {
    		return;
    	}
    }

    public static int getPosition() {
        int pos = 0;
        if(player != null && currentTrack != null) {
        	Track t = currentTrack;
        	try {
				// Media time is in microseconds, so pos is in milliseconds.
				pos = (int) (player.getMediaTime() / 1000);
		
				// Under the cap, reaching 30000 ms stops and rewinds the player once, reports the
				// track finished and returns 0 from then on.
				if(useFullLength) {
					if(pos < 30000) {
						if(pausedForBuffer) {
							pausedForBuffer = false;
						}
					}
					else {
						if(!pausedForBuffer) {
							player.stop();
							player.setMediaTime(0L);
							pausedForBuffer = true;
							Navigator.onTrackFinished(t);
						}
						
						return 0;
					}
				}
				
				// Checked only after the first 2 seconds; end is the byte offset 2 seconds past
				// the play position.
				if(pos > 2000) {
					int end = RangeHeader.toByteOffset(pos + 2000, currentTrack.getByteRate(1));
					if(currentTrack.writePos < currentTrack.getLength(!useFullLength, 1)) {
						// holds playback while the loaded data is behind the play position
						synchronized(bufferLock) {
							// For example, writePos 50000 and bufferSize 1000 put the limit at
							// 49000: an end of 49500 stops the player, and 48000 lets it run or
							// restarts it.
							if(end > currentTrack.writePos - bufferSize) {
								if(!pausedForBuffer) {									
									player.stop();
									pausedForBuffer = true;
								}
							}
							else {
								if(pausedForBuffer) {
									player.start();
									pausedForBuffer = false;
								}
							}
							
							return pos;
						}
					}
					else {
						
						// Once fully loaded, the track is reported finished when the position
						// comes within 2000 ms of getDuration(true).
						if(pos + 2000 >= currentTrack.getDuration(true)) {
							if(!pausedForBuffer) {
								player.stop();
								pausedForBuffer = true;
								
								Navigator.onTrackFinished(t);
							}
						}
						else {
							if(pausedForBuffer) {
								pausedForBuffer = false;
							}
						}
					}
				}
            }
            catch(Exception ex) {
            }
        }
        
        return pos;
    }

    public static void seekRelative(int offset) {
    	try {
    		if(player == null) {
    			return;
    		}
    	
    		// The offset is added to the media time in microseconds; zero or negative rewinds to
    		// the start.
    		if(offset > 0) {
    			player.setMediaTime(player.getMediaTime() + offset);
    			return;
    		}
    		else {
    			player.setMediaTime(0L);
    			return;
    		}
    	}
    	catch(Exception ex) {
    		return;
    	}
    }

    public static void seekTo(int pct) {
    	try {
    		if(player == null) {
    			return;
    		}

    		// A positive value is subtracted from the media time in microseconds; zero or less
    		// rewinds and reports the track started again.
    		if(pct > 0) {
    			long t = player.getMediaTime() - pct;
    			
    			player.setMediaTime(t);
    			return;
    		}
    		else {
    			player.setMediaTime(0L);
    			Navigator.onTrackStarted(currentTrack);
    			return;
    		}
    	}
    	catch(Exception ex) {
    		return;
    	}
    }

    public static void setUseFullLength(boolean x) {
        useFullLength = x;
    }

    /**
     * Clamps to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
     */
    public static void setVolume(int level) {
    	if(volumeControl == null) {
    		return;
    	}
    	
    	if(level > 100) {
    		level = 100;
    	}
    	
    	if(level < 0) {
    		level = 0;
    	}
    	
    	volumeControl.setLevel(level);
    }

    public static int getPlayState() {
        return playState;
    }

    /**
     * The long product keeps 100 * writePos from overflowing an int; e.g. writePos 2500 of length
     * 10000 gives 25.
     */
    public static int getProgressPercent() {
        if(currentTrack != null) {
        	if(currentTrack.writePos != 0) {
        		int d = currentTrack.getLength(!useFullLength, 1);
        		if(d != 0) {
        			return (int) (100L * currentTrack.writePos / d);
        		}
        	}
        }
        
        return 0;
    }

    /**
     * Gives writePos while the track is still loading, and -1 once fully loaded or before anything
     * is written.
     */
    public static int getRemainingTime() {
        if(currentTrack != null) {
        	if(currentTrack.writePos != 0) {
        		if(currentTrack.writePos < currentTrack.getLength(!useFullLength, 1)) {
        			return currentTrack.writePos;
        		}
        	}
        }

        return -1;
    }

    public final void playerUpdate(Player p, String event, Object eventData) {
    	try {
    		// Error "5" is ignored; "6" and "Unexpected Media Error" move to the next track.
    		if(event.equals("error")) {
    			String err = eventData.toString();

    			if("5".equals(err)) {
    				return;
    			}

    			if("6".equals(err)) {
    				Navigator.playNext();
    			}

    			if("Unexpected Media Error".equals(err)) {
    				Navigator.playNext();
    				return;
    			}
    			
    			return;
    		}
    		
    		if(event.equals("endOfMedia") || event.equals("stoppedAtTime")) {
    			Navigator.onTrackFinished(currentTrack);
    			return;
    		}
    		 
    		if(event.equals("deviceUnavailable")) {
    			// Records whether music was playing (state 2), so deviceAvailable resumes only
    			// playback that the interruption stopped.
    			pausedByDevice = playState == 2;
    			pause();
    			return;
    		}

    		// Once the call or alert is over, the music it stopped goes on if the advanced setting
    		// asks for it.
    		if(event.equals("deviceAvailable")) {
    			if(pausedByDevice && AppMain.isAutoResumeMusic()) {
    				play();
    			}
    			pausedByDevice = false;
    			return;
    		}
    		 
    		// started and stopped keep playState in step with starts and stops not made through
    		// play or pause.
    		if(event.equals("started")) {
    			if(playState == 3) {
    				playState = 2;
    				return;
    			}

    			return;
    		}
    		
    		if(event.equals("stopped")) {
    			if(playState == 2) {
    				playState = 3;
    				return;
    			}
    			
    			return;
    		}
    		
    		return;
    	}
    	catch(Exception ex) {
    		return;
    	}
    }

    /**
     * URLs for any track but the current one are ignored; a failed createPlayer is reported with
     * code 0.
     */
    public final void onTrackFieldChanged(Track t, String url, int x) {
    	javax.microedition.media.Player p;
    	
    	if(currentTrack != t) {
    		return;
    	}

    	try {
    		p = player = Manager.createPlayer(url);
    		p.addPlayerListener(this);
    	}
    	catch(Exception ex) {
    		Navigator.reportError(0, ex.toString(), t);
    	}

    	try {
    		if(player != null) {
    			// Without setTrack's state 1 the player is created but not started.
    			if(playState != 1) {
    				return;
    			}
    			
    			player.realize();
    			player.prefetch();

    			volumeControl = (VolumeControl) player.getControl("VolumeControl");
    			MediaController.savedVolume = Navigator.getVolume();
    			
    			if(MediaController.savedVolume != -1) {
    				setVolume(MediaController.savedVolume);
    			}
    			
    			player.start();
    			
    			if(MediaController.savedVolume != -1) {
    				setVolume(MediaController.savedVolume);
    			}
    			
    			playState = 2;
    			PlayerBridge.setQuality(1);

    			Navigator.onTrackStarted(currentTrack);
    		}
    		
    		return;
    	}
    	catch(Exception ex) {
    		// Any failure while starting closes the player and reports code 3.
    		closePlayer();
    		Navigator.reportError(3, ex.toString(), t);
    		
    		return;
    	}
    }
    
    /**
     * Only for the current track does Navigator refresh the next one.
     */
    public final void onTrackFieldRemoved(Track t, String str, int x) {
    	if(currentTrack != t) {
    		return;
    	}

        Navigator.refreshNext();
    }

    /**
     * Any state but 5 on the current track skips to the next track.
     */
    public final void onTrackFieldTyped(Track t, String url, byte state, int progress) {
    	if(state == 5) {
    		return;
    	}
    	
        if(t == currentTrack) {
        	Navigator.playNext();
        }
    }

    public final void onTrackIndexChanged(Track t, int x) {
    	
    }
}
