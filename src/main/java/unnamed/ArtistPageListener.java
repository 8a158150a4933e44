/*
 * Keeps the player screen's widgets in step with player callbacks. onTrackAdded and onTrackRemoved
 * fill in the artist, title, duration and seek range for the current song and decide whether its
 * image is requested now; onValue moves the seek bar and elapsed time; onFinished asks ApiClient
 * for more tracks depending on the screen mode. It reads and writes the static state on
 * PlayerScreen and reaches the owning screen's widgets through its accessors.
 */
package unnamed;

final class ArtistPageListener extends EmptyTrackListener implements IntCallback {
  private final PlayerScreen owner;

  ArtistPageListener(PlayerScreen owner) {
    this.owner = owner;
  }

  /**
   * Shows a track while it loads: seek bar disabled, loading indicator on; its image is requested
   * now only if no reload is pending.
   */
  public final void onTrackAdded(Track track) {
    // The favourite flag is stored first, because the button row state and both duration lookups
    // below read it back.
    PlayerScreen.setFavourite(Navigator.canPlay(track));
    // Button row state is 0 when the track can play and 2 otherwise.
    PlayerScreen.getButtonRow(this.owner).setState(PlayerScreen.isFavourite() ? 0:2);
    boolean hasTrack = (track != null);
    if (hasTrack) {
      PlayerScreen.setCurrentSong(track);
      PlayerScreen.getPlayModeGroup(this.owner).setState(1);
      PlayerScreen.getSeekBar(this.owner).setSeekEnabled(false);
      if (!PlayerScreen.isPendingReload(this.owner)) {
        ApiClient.requestTrackImage(PlayerScreen.getCurrentSong(), PlayerScreen.isPlayableNow());
      }
      int duration = PlayerScreen.getCurrentSong().getDuration(!PlayerScreen.isFavourite());
      // Seek range is the duration, with a step of 5 percent of it; for example, a duration of 200
      // gives a step of 10.
      PlayerScreen.getSeekBar(this.owner).setRange(duration, PlayerScreen.getSeekBar(this.owner).getMaxValue(), 5 * duration / 100);
      PlayerScreen.getArtistNameLabel(this.owner).setText(PlayerScreen.getCurrentSong().artist);
      PlayerScreen.getTrackNameLabel(this.owner).setText(PlayerScreen.getCurrentSong().title);
      PlayerScreen.getDurationLabel(this.owner).setText(RangeHeader.format(PlayerScreen.getCurrentSong().getDuration(!PlayerScreen.isFavourite())));
    }
  }

  public final void onTrackRemoved(Track track) {
    // Play mode goes back to state 0 and seeking is re-enabled from the start.
    PlayerScreen.getPlayModeGroup(this.owner).setState(0);
    PlayerScreen.getSeekBar(this.owner).setSeekEnabled(true);
    PlayerScreen.getSeekBar(this.owner).reset();
    PlayerScreen.setCurrentSong(track);
    // Favourite state is read fresh here, unlike onTrackAdded, which stores it first.
    int duration = PlayerScreen.getCurrentSong().getDuration(!Navigator.canPlay(PlayerScreen.getCurrentSong()));
    PlayerScreen.getSeekBar(this.owner).setRange(duration, PlayerScreen.getSeekBar(this.owner).getMaxValue(), 5 * duration / 100);
    PlayerScreen.getArtistNameLabel(this.owner).setText(PlayerScreen.getCurrentSong().artist);
    PlayerScreen.getTrackNameLabel(this.owner).setText(PlayerScreen.getCurrentSong().title);
    PlayerScreen.getDurationLabel(this.owner).setText(RangeHeader.format(PlayerScreen.getCurrentSong().getDuration(!PlayerScreen.isFavourite())));
    // The image is requested here only for tracks longer than the buffer size, clearing any pending
    // reload.
    if (PlayerScreen.getCurrentSong().writePos > PlayerBase.bufferSize) {
      PlayerScreen.resetPendingReload(this.owner, false);
      ApiClient.requestTrackImage(PlayerScreen.getCurrentSong(), PlayerScreen.isPlayableNow());
    }
  }

  public final void onFinished() {
    // Mode 5 fetches more search results for the last artist and mode 6 fetches more tracks for
    // the last radio; any other mode does nothing.
    switch (PlayerScreen.getScreenMode()) {
	case 5:
		ApiClient.requestUserSearchResults(PlayerScreen.getLastArtistId(), PlayerScreen.getPendingTitle());
		break;
	case 6:
		ApiClient.requestRadioTracks(Radio.getRadio(PlayerScreen.getLastRadioId()), PlayerScreen.getPendingTitle());
		return;
    }
  }

  public final void onValue(int index) {
    PlayerScreen.getSeekBar(this.owner).setProgress(Navigator.getPosition());
    PlayerScreen.getSeekBar(this.owner).setValue(index);
    // Play-mode index 1 shows repeat mode 2, and index 0 shows any other repeat mode.
    PlayerScreen.getPlayModeGroup(this.owner).setIndex(Navigator.getRepeatMode() == 2 ? 1:0);
    // Elapsed time is formatted from the value just stored on the seek bar.
    PlayerScreen.getElapsedLabel(this.owner).setText(RangeHeader.format(PlayerScreen.getSeekBar(this.owner).getValue()));
  }

  public final void onProgress(int code) {}
}
