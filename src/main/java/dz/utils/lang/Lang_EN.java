/*
 * Fills a Hashtable that the caller passes in with the English interface texts, keyed by dotted
 * identifiers grouped under prefixes such as screen, popup, menu, softkey and live. The one load
 * method first empties the map and then puts each key–text pair, so afterwards the table holds
 * only this language's entries. Texts containing {0} or {1} are templates whose numbered slots the
 * caller must fill, in that order. Texts without slots are shown as they are. The empty-string key
 * holds a catalogue header block rather than display text.
 */
package dz.utils.lang;

import java.util.Hashtable;

/**
 * Supplies the English table through the LanguageLoader contract. It has no fields, so one
 * instance can fill any number of maps, and each call to load is independent of earlier calls.
 */
public class Lang_EN implements LanguageLoader {

	/**
	 * Writes into the caller's map in place and returns nothing, so the caller owns the table and
	 * every later lookup. The map must not be null, or the clear call fails. Hashtable refuses
	 * null keys and values with NullPointerException, which is why every entry here is a non-null
	 * literal. Being final, this method cannot be overridden by a subclass.
	 */
	public final void load(final Hashtable map) {
		// Clearing first matters when the same map held another language before. Without it, any
		// key missing from this table would keep the old language's text, and the screens would
		// show a mix of both languages.
		map.clear();
		// The empty key stores a gettext-style header: Project-Id-Version, revision, MIME and
		// Content-Type fields separated by \n. Its declared character set is iso-8859-1. It is
		// metadata carried over from a translation catalogue, not text meant for a screen.
		map.put("","Project-Id-Version: \nPOT-Creation-Date: \nPO-Revision-Date: \nLast-Translator: Jean Dupont\nLanguage-Team: \nMIME-Version: 1.0\nContent-Type: text/plain; charset=iso-8859-1\nContent-Transfer-Encoding: 8bit\n");
		// The order of the entries has no effect, because Hashtable finds values by key alone. A
		// new string can go anywhere after the clear. If the same key were put twice, the later
		// put would silently replace the earlier value.
		map.put("popup.text.exit","Are you sure you want to quit?");
		map.put("screen.main.item.music","Music");
		map.put("network.error.lowbattery","Connection failed. The battery level is too low to connect to the network.");
		// The single quotes around {0} are literal characters in the stored value, and {0} takes
		// the playlist name. Substituting Road Trip gives "Are you sure you want to remove the
		// playlist 'Road Trip' from your favourites?"
		map.put("popup.text.deleteplaylistfavorite.confirm","Are you sure you want to remove the playlist '{0}' from your favourites?");
		// Singular and plural forms live under separate keys, with label.playlist.plural further
		// down. The caller must choose the key from the count: 1 gives "1 Playlist" and 4 gives "4
		// Playlists". Nothing in this table picks the form by itself.
		map.put("label.playlist.single","{0} Playlist");
		map.put("softkey.back","Back");
		map.put("menu.shareplaylist","Share");
		map.put("popup.mode.online","Online");
		map.put("popup.text.storage.music.choose","The application detected several storage devices. Please select which one Deezer will store the music you have bought:");
		map.put("menu.playlist.action","Actions on the playlist");
		map.put("form.password.title","Enter your password (case sensitive):");
		// The value ends with a line break followed by two spaces. Anything that measures,
		// compares or trims this text will see those trailing characters.
		map.put("popup.mode.text","Choose connection mode for the Deezer application\n  ");
		// "(s)" lets one key serve every count, unlike the paired single and plural label keys.
		// The trailing space is part of the value, so a count of 3 yields "3 title(s) " with that
		// final space included.
		map.put("screen.settings.store.credits","{0} title(s) ");
		// Home items come in two spellings: this all-capitals key and a
		// screen.home.item.lowercase.* twin such as the "Special content" entry near the end.
		// Which one appears depends on the key the caller asks for, so a text change usually has
		// to be made in both.
		map.put("screen.home.item.special","SPECIAL CONTENT");
		map.put("screen.buylist.filter.tracks","Tracks");
		map.put("menu.albumPage","Album page");
		map.put("popup.text.stop.streaming","Do you want to stop current playback to enable downloads?");
		// {0} is the only slot, so the whole storage description arrives from outside. Passing
		// "Memory card" gives "Data stored on Memory card".
		map.put("screen.settings.disk.change.info","Data stored on {0}");
		map.put("info.myPlaylists.empty","You don't have any playlists. Use the 'Add to playlist' menu option while playing a track to create one.");
		map.put("screen.home.item.lowercase.mp3s","My MP3s");
		map.put("form.smartradio.title","Enter an artist name:");
		map.put("menu.recommend.deezer","Recommend Deezer");
		map.put("menu.downloadplaylist","Download playlist");
		map.put("screen.settings.facebook.logout.info","Unlink your Facebook account from your Deezer account");
		map.put("bb.noMemoryCard","The application needs a memory card to work.");
		map.put("popup.mode.offline","Offline");
		// The template stops at "with" and has only one slot, for the person who added a friend.
		// The second name cannot come from this text and has to be shown beside it. The other
		// live.feed fan and comment lines follow the same pattern.
		map.put("live.feed.friendAdded","{0} is now friends with");
		// The value begins with a space before the quoted name, and that space is kept when {0} is
		// filled. With Blue the result is " 'Blue' was successfully removed from your favourite
		// albums."
		map.put("popup.text.deletealbumfavorite.success"," '{0}' was successfully removed from your favourite albums.");
		map.put("popup.action.quit","Quit");
		map.put("popup.addingToPlaylist.title.retrievingPlaylists","Retrieving playlists...");
		map.put("network.error.nonetwork","Connection failed. No network currently available.");
		map.put("screen.settings.advanced.autoResumeMusic.title","Auto resume music after a phone call or a sms alert");
		map.put("screen.login.connecting","Connecting");
		map.put("screen.login.email","Email");
		map.put("storage.memoryCard","Memory card");
		map.put("popup.text.deletealbumfavorite.confirm","Are you sure you want to remove '{0}' from your favourite albums?");
		map.put("popup.text.nevershowagain","Don't ask me again");
		// Settings rows are built from keys that share a stem and end in .title, .info or .value.
		// The disk "Available" title here pairs with screen.settings.disk.available.value, which
		// carries the numbers. Renaming one half of a pair breaks the match between a row's title
		// and its detail.
		map.put("screen.settings.disk.available.title","Available");
		map.put("screen.settings.disk.empty.info","Delete Deezer data");
		map.put("network.firstConnectFailed","Network connection failed. Please check your network settings and restart Deezer.");
		map.put("error.outOfMemory","The Deezer application needs to close. Try closing all other applications and restart the application.");
		map.put("screen.buy.ask.orangemigration","Are you a user of the previous Orange music Store ?\nPress OK to transfer your downloads and credits to Deezer. ");
		map.put("live.feed.notifier.label","Deezer notification");
		map.put("screen.settings.network.offline.info","No network access");
		map.put("screen.radio.smartradio.title","Artists");
		map.put("softkey.menu","Menu");
		map.put("screen.login.connect","Log in");
		map.put("menu.deletealbum","Delete album");
		map.put("menu.goTo","Go to...");
		map.put("popup.text.logout","Are you sure you want to log out?");
		map.put("menu.artistPage","Artist page");
		map.put("popup.text.welcome.sentence.unlimitedDataPlan","An unlimited data plan is highly recommended.");
		map.put("screen.main.title","Home");
		map.put("popup.text.serverError","An error occurred on the server.");
		map.put("screen.settings.advanced.title","Advanced settings");
		// The selected location goes on its own line, because {0} follows a \n. Passing "Internal
		// memory" gives the heading line, a break, and then "Internal memory".
		map.put("popup.text.storage.selected","Deezer will store its data on :\n{0}");
		// {0} sits alone between the feature paragraph and "Enjoy!", with line breaks on both
		// sides. Whatever text the caller passes is therefore shown as a separate line inside the
		// welcome message.
		map.put("popup.text.welcome.free","Welcome to the Deezer application,\n\nThis version enables you to listen to the Deezer radio channels and SmartRadio for free.\nYou can also discover the application's other features in 30-second mode: search from millions of tracks, listen to and download your playlists, favourite albums...\n{0}\nEnjoy!");
		map.put("playlist.created","created by {0}");
		map.put("popup.text.addingToPlaylist","Adding to playlist...");
		map.put("screen.pageArtist.biography.born","Born on");
		map.put("network.error.lowsignal","Connection failed. The network signal seems too low.");
		map.put("popup.text.deleteplaylist.error","Sorry, deleting the playlist '{0}' failed.");
		map.put("screen.login.email.tip","Email");
		// The value is nothing but {0}, so the formatted result is exactly the argument. Keeping
		// it a key still lets another language's table wrap the argument in words without any
		// change to the calling code.
		map.put("screen.settings.other.language.value","{0}");
		map.put("screen.buy.error.getbuylist"," Your list of tracks bought on the Deezer Store is currently unavailable. \n Please try again later.");
		map.put("screen.home.item.settings","SETTINGS");
		map.put("screen.search.text.smartradio","Enter an artist name:");
		map.put("share.method.deezer","Deezer");
		map.put("popup.action.orange.return","Go back to Deezer");
		map.put("screen.buy.error.downloadtrack"," The track {0} couldn't be downloaded. \n Please retry later.");
		map.put("popup.text.database.expired","Application data is updating. This operation may take a few minutes. Please wait.");
		map.put("screen.myMusic.item.friendsPlaylists","Friends' Playlists");
		map.put("screen.settings.facebook.error.login","Facebook login failed.\n Please try again later.");
		map.put("screen.settings.facebook.displayCurrentMusic.info","Allow Deezer to publish the tracks I am listening to on my wall in real time");
		map.put("popup.action.later","Later");
		map.put("screen.news.title","What's Hot");
		map.put("screen.home.item.premium","PREMIUM+");
		map.put("screen.settings.account.offer.title","Offer");
		map.put("popup.text.deleteplaylistfavorite.success"," '{0}' was successfully removed from your friends' playlists.");
		// softkey.cancel and popup.action.cancel hold the same text under different keys. Each can
		// be reworded on its own; changing one leaves the others as they are.
		map.put("edittext.cancel","Cancel");
		map.put("share.method.other","Other application");
		map.put("screen.settings.other.advancedSettings.title","Advanced settings ");
		map.put("menu.shareplaylist.friends","Share on Deezer");
		map.put("screen.radio.smartradio.search.tip","Search for an artist-based radio channel");
		map.put("screen.home.item.playlists","PLAYLISTS");
		// Two slots are filled in order, {0} first and {1} second. Swapping the arguments swaps
		// which option name appears first in the sentence, while the rest of the text stays fixed.
		map.put("popup.tips.download.willStartWhen.noSuspend","To start downloading, choose the '{0}' or '{1}' option.\nA WiFi conection or an unlimited mobile data plan is highly recommended.");
		map.put("popup.text.deleting","Deleting...");
		map.put("screen.playlists.title","My playlists");
		// The limit of 5 changes per hour is part of the text itself. Only the waiting time goes
		// through {0}, so an argument of 12 gives "...change tracks again in 12 min."
		map.put("popup.text.smartradio.limit","The SmartRadio allows only 5 track-changes per hour.\nYou will be able to change tracks again in {0} min.");
		map.put("screen.myMusic.title","My Music");
		map.put("screen.settings.store.title","Buy MP3s");
		map.put("softkey.cancel","Cancel");
		map.put("popup.text.createPlaylist.error.double","This playlist already exists.");
		map.put("screen.pageArtist.biography","Biography");
		map.put("screen.settings.facebook.displayEvaluations.info","Allow Deezer to publish my recommendations on my wall");
		map.put("screen.welcome.button.prev","Previous");
		// Unlike tracks.label and track.label, these album-page words have no leading space and no
		// slot. They are bare nouns for the caller to place, with screen.pageAlbum.tracks giving
		// the plural.
		map.put("screen.pageAlbum.track","track");
		map.put("menu.playOrPause","Resume / Pause");
		map.put("word.minutes","minutes");
		map.put("popup.action.help","Help");
		map.put("screen.settings.store.musicFolder.change.info"," Change download folder for the music bought on the store.");
		map.put("screen.myMusic.item.mp3","My MP3s");
		map.put("menu.track.action","Actions on track");
		// {0} is the credit count and {1} the end of validity, in that order. Only the number and
		// the end text change between calls; "title(s) valid until" is fixed.
		map.put("screen.settings.store.credits.until","{0} title(s) valid until {1}");
		// {0} is the item and {1} the playlist. With Song A and Mix the text becomes "Removing
		// 'Song A' from playlist 'Mix' failed!" The success message for the same action, further
		// down, takes its arguments in the same order.
		map.put("popup.text.removeFromPlaylist.error","Removing '{0}' from playlist '{1}' failed!");
		map.put("screen.settings.facebook.error.dz_already_linked","Another Facebook account is already linked to your Deezer account.\n Please change your profile settings on Deezer.com");
		map.put("word.days","days");
		map.put("screen.home.item.lowercase.buylist","Purchases");
		// Both slots are button labels, filled in sequence. {0} names the button that opens the
		// selection and {1} the one that confirms it, so passing them reversed tells the user to
		// press the buttons in the wrong order.
		map.put("popup.tips.download.info","Downloading your playlists and favourite albums lets you listen to them anytime you want, even without being connected to a Wi Fi or 3G network. Push the '{0}' button, select the playlists or albums you wish to listen to and push the '{1}' button. The downloads will start as soon as the application is connected. We recommend you charge your device while downloading.");
		map.put("live.feed.playlistFan","{0} is now a fan of the playlist");
		map.put("popup.text.addplaylistfavorite.alreadyfavorite"," '{0}' has already been added to your favourite playlists.");
		map.put("screen.settings.facebook.title","Facebook");
		// {0} follows "in the next", so the sentence only reads correctly with a time span.
		// Passing "3 days" gives "...in the next 3 days." The word.days and word.hours entries
		// hold such unit words.
		map.put("popup.text.licenceExpiration.warning","To check the validity of your subscription and to allow you to keep using the Deezer Mobile services, the application needs to connect to the network in the next {0}.\nPlease connect the application to WiFi/3G/Edge for  a few seconds to carry out this verification now.");
		map.put("screen.radio.smartradio.search.button","Search");
		map.put("screen.home.item.radios","RADIO CHANNELS");
		map.put("live.feed.artistFan","{0} is now a fan of the artist");
		map.put("live.feed.albumFan","{0} is now a fan of the album");
		map.put("popup.action.cancel","Cancel");
		map.put("blackberry.urlhandler.menuitem","Open with Deezer");
		map.put("screen.settings.facebook.displayCurrentMusic.title","Add to timeline");
		map.put("screen.settings.other.deezerInfo.title","Version {0}");
		map.put("popup.tips.download.click.albums","Select the albums you wish to download and push the '{0}'' button. The green logo will inform you that your album is downloaded. We recommend you  charge your device while downloading.");
		map.put("popup.daemon.error","A native module issue has occurred and the application was not able to start.\nPlease try to reboot your device, then relaunch the Deezer application.\nIf the problem persists, please reinstall the Deezer application from http://m.deezer.com.");
		map.put("bb.massStorageMode","The application will turn off. It won't work when the device is connected to a computer in 'mass storage' mode.");
		map.put("popup.action.yes","Yes");
		map.put("screen.settings.facebook.displayEvaluations.title","Publish my recommendations on my wall");
		map.put("screen.settings.facebook.dialog.logout","Are you sure you don't want to have your Facebook account linked to Deezer anymore?");
		map.put("screen.settings.other.help.title","Online help");
		map.put("screen.settings.network.offline.title","Offline Mode");
		// Six downloadFeature tip texts exist, one for each mix of touchscreen or not and of the
		// network limits (none, noWifi, noMobileNetwork). Each begins with "TIPS\n". The key the
		// caller builds selects the wording, so a change in meaning must be made in all matching
		// variants.
		map.put("popup.tips.downloadFeature.noTouchscreen.noWifi","TIPS\nPlaylists and albums will be downloaded as soon as your application is connected over your mobile network.\nAn unlimited mobile data plan is highly recommended.\nAn option is available to pause downloads in order to facilitate streaming.");
		map.put("popup.tips.downloadFeature.touchscreen.noMobileNetwork","TIPS\nSelect the playlists you wish to make available offline. They will be downloaded as soon as your application is connected via WiFi.");
		map.put("menu.unsynchronizealbum","Unsynchronise album");
		map.put("screen.home.item.lowercase.albums","Albums");
		map.put("screen.settings.network.syncMobNet.info","Recommended setting: OFF");
		map.put("screen.settings.facebook.login.title","Link Facebook to Deezer");
		map.put("popup.text.subscribingAskConnect","To send you an email describing how to make the most of your free trial, the application needs to temporarily connect to your network.");
		map.put("screen.main.item.radios","Radio channels");
		map.put("share.method.bbm","Blackberry Messenger");
		map.put("popup.tips.download.willStartWhen.wifi","Downloads will start as soon as the application is connected via WiFi.");
		map.put("screen.settings.title","Settings");
		map.put("screen.settings.facebook.error.link","Enable to link your Facebook account to your Deezer account.\n Please try again later.");
		map.put("info.artist.noRelated","No similar artist found.");
		map.put("popup.text.storage.wrong","The storage device you used previously seems to have been removed. Do you want to switch to another storage device? All previously-stored data will be deleted.");
		map.put("screen.news.category.albumTopCharts","Charts");
		// Both this key and screen.pageArtist.text.item.more, near the end, map to "found". The
		// singular and plural keys give identical English text.
		map.put("screen.pageArtist.text.items.more","found");
		map.put("screen.settings.account.title","Account");
		map.put("screen.myMusic.item.favorites","Favourite Albums");
		map.put("no.data","No items to display");
		map.put("popup.action.retry","Retry");
		map.put("menu.settings","Settings");
		map.put("popup.action.share","Share");
		map.put("screen.main.footer.facebook","Facebook + Deezer = Social Music");
		map.put("popup.text.askTrackRemoval","Remove '{0}' from playlist?");
		map.put("word.hours","hours");
		map.put("menu.main","Home");
		map.put("offer.orange.premium"," Deezer premium music");
		map.put("menu.downloadalbum","Download album");
		map.put("screen.home.footer.notrack","No tracks currently playing");
		map.put("artist.unknown","Unknown artist");
		map.put("popup.text.fileError","You don't have enough memory available on your device or your memory card. Try to delete files (pictures, applications...) to free up space, or install a memory card.");
		map.put("screen.home.item.lowercase.news","What's Hot");
		map.put("menu.removeFromPlaylist","Remove from playlist...");
		map.put("textinput.tips.edition","Click to edit");
		map.put("popup.text.onLIne.noNetwork","The Deezer application will change to the online mode as soon as network strength is sufficient.");
		map.put("screen.home.item.lowercase.radios","Radio channels");
		map.put("popup.text.cacheEmptyUserConfirmation","Are you sure you want to delete all downloaded data?");
		map.put("popup.tips.downloadFeature.touchscreen","TIPS\nSelect the playlists you wish to make available offline. They will be downloaded as soon as your application is connected via WiFi. Downloads over your mobile network can be activated from your settings.");
		map.put("screen.player.subscription.text","30-second clip");
		map.put("screen.search.title","Search for an artist, track, album");
		map.put("screen.page.random","Random");
		map.put("screen.settings.other.deezerInfo.value","Copyright 2006-2011 - Deezer.com");
		map.put("popup.text.copying","Migrating data...");
		map.put("screen.topcharts.title","Charts");
		map.put("menu.track.download","Download track");
		map.put("menu.player","Go to player");
		map.put("screen.settings.network.syncGeneric.title","Allow downloads");
		map.put("menu.sharetrack.friends","Share on Deezer");
		map.put("screen.settings.network.syncWifi.title","Download via WiFi");
		map.put("screen.radio.list.title","Radio Channels");
		map.put("popup.daemon.error.title","Error");
		map.put("popup.tips.downloadFeature.noTouchscreen.noMobileNetwork","TIPS\nPlaylists and albums will be downloaded as soon as your application is connected via WiFi.");
		map.put("screen.news.category.selection","Recommended");
		map.put("menu.addAlbumToFavorite","Add to favourites");
		map.put("screen.search.track","Track");
		map.put("screen.settings.other.title","Other");
		map.put("menu.sharetrack","Share");
		map.put("screen.welcome.button.skip","Skip");
		map.put("screen.pageArtist.discography","Discography");
		map.put("popup.text.welcome.noOffer","Welcome!\n\nThe Deezer application gives you access to Deezer's radio channels and to SmartRadio.\nThe application's other features are not yet available in your country. We will let you know when the Premium+ service will be available.\n\nEnjoy!");
		map.put("popup.action.allow","Allow");
		// The value starts with a space, so it can be joined straight after a number with no
		// separator: "12" followed by this gives "12 tracks". The track.label entry has the same
		// leading space for the count of one.
		map.put("tracks.label"," tracks");
		map.put("screen.radio.smartradio.favourites","Favourite artists");
		map.put("screen.myMusic.item.playlists","My Playlists");
		map.put("screen.settings.store.refresh.error","Refreshing remaining credits failed.\nPlease try again later.");
		map.put("popup.text.cacheEmptyConfirmation","All downloads have been deleted.");
		map.put("popup.text.cacheFull","You have reached your maximum storage capacity. Please remove some downloaded playlists or albums to continue downloading.");
		map.put("form.newPlaylist.title","Enter a new playlist name:");
		map.put("live.stream.limit","Your Deezer account is currently in listening mode on another device.\n\nYour Deezer account is strictly personal and may not be used to play music on another device at the same time.");
		map.put("popup.text.createPlaylist","Choose a playlist name:");
		map.put("popup.text.createPlaylist.error.invalid","This playlist name is invalid.");
		map.put("screen.login.register.label","Register for free:");
		map.put("screen.welcome.button.next","Next");
		map.put("menu.shareartist.friends","Share on Deezer");
		map.put("popup.text.storage.change","If you change storage location, all application data will be deleted. Continue ?");
		map.put("store.p3t.wallet.name","3-track package");
		map.put("popup.text.empty.playlistCreation.error","Creation of playlist '{0}' failed!");
		map.put("popup.text.subscribingNoOffer","The Deezer Premium+ service allowing you to listen to and synchronise all the music you want on your mobile device is not yet available in your country.\n\nWe will let you know when it is available.");
		map.put("screen.home.item.lowercase.premium","Premium+");
		map.put("popup.text.filesystem.init","File system initialisation. This operation may take a few minutes. Please wait.");
		// Step one and step two share the same opening sentences and differ only in their last
		// line, "step 1/2" or "step 2/2". Editing the shared wording means editing both entries.
		map.put("popup.text.database.update.puid.stepone","Application data is updating. This operation may take a few minutes. Please wait.\n\nstep 1/2");
		map.put("form.email.title","Enter your email:");
		map.put("screen.settings.disk.change.title","Change storage");
		map.put("screen.home.item.mp3s","MY MP3s");
		map.put("popup.action.close","Close");
		map.put("screen.settings.facebook.logout.title","Unlink Facebook from Deezer");
		map.put("error.outOfMemory.title","Not enough memory available");
		map.put("popup.text.stop.download","Do you want to stop downloading to enable playback? You can reactivate downloads in the settings screen.");
		map.put("popup.text.playlistCreation.success","The playlist '{0}' was successfully created.");
		map.put("live.feed.share","{0} recommends");
		map.put("live.popup.share.retrievingFriends","Retrieving friends...");
		map.put("offer.free","Free");
		map.put("popup.text.wronglogin","Invalid email or password.\n\nForgot your password?\nTo reset your password, click on 'Forgot your password?'.");
		map.put("popup.text.deleteplaylist.confirm","Are you sure you want to delete the playlist '{0}'?");
		map.put("menu.sharealbum.friends","Share on Deezer");
		map.put("screen.home.item.news","WHAT'S HOT");
		map.put("screen.search.all","All");
		map.put("info.search.noTrack","No track found for '{0}'.");
		// {0} and {1} are filled in order around the fixed word "by". With Song and Band the text
		// becomes "On air : Song by Band".
		map.put("screen.radio.webradios.onair","On air : {0} by {1}");
		map.put("screen.login.noaccount.label","No Deezer account?");
		map.put("screen.buylist.title","My purchases");
		map.put("screen.favoritealbums.title","Favourite Albums");
		map.put("menu.quit","Quit");
		map.put("screen.login.title","Deezer.com account");
		map.put("live.feed.comment","{0} commented on");
		map.put("screen.search.album","Album");
		map.put("popup.text.unlinkingDetails","Your account is already linked to 2 other mobile devices.\nIf you would like to link your account with the device you are currently using please go to \nwww.deezer.com\non a computer.\nIn the section 'My subscription,' click on 'Your connected devices', and delete the device you wish to disconnect.\nThen, restart the application through your mobile device in connected mode.");
		map.put("popup.tips.download.willStartWhen.network","Downloads will start as soon as the application is connected via WiFi.\nYou can also download via a 3G or Edge network by clicking on the '{0}' option.\nAn unlimited mobile data plan is highly recommended.");
		map.put("screen.pageAlbum.sameArtist","More songs by this artist");
		map.put("popup.tips.downloadFeature.noTouchscreen","TIPS\nPlaylists and albums will be downloaded as soon as your application is connected via WiFi. Downloads over your mobile network can be activated from your settings.");
		map.put("label.playlist.plural","{0} Playlists");
		map.put("popup.text.addplaylistfavorite.error","Adding '{0}' to your friends' playlists failed !");
		map.put("popup.text.deviceAlreadyLinked","Your Deezer account is already linked to 2 other devices.\nThe Premium+ functions will not be available on this device.");
		map.put("menu.addToPlaylist","Add to playlist...");
		map.put("menu.pause","Pause");
		// The value starts with a space, and the two slots are joined by " - ". Passing X and Y
		// gives " Download failed : X - Y. Please retry later."
		map.put("screen.buy.notifier.failed.downloadtrack"," Download failed : {0} - {1}. Please retry later.");
		map.put("screen.pageArtist.more","More");
		map.put("popup.text.deletealbumfavorite.error","Removing '{0}' from your favourite albums failed !");
		map.put("screen.settings.account.user.value","{0}");
		map.put("screen.buylist.filter.artists","Artists");
		map.put("info.search.noSmartRadio","No SmartRadio available for '{0}'.");
		map.put("screen.settings.facebook.login.info","Link your Facebook account to Deezer");
		map.put("screen.settings.account.user.title","User");
		map.put("screen.pageAlbum.tracks","tracks");
		map.put("popup.tips.smartradio","The Deezer SmartRadio is a radio channel created for you based on the artist you select. It suggests tracks from your chosen artist, and similar artists.");
		map.put("menu.createPlaylist","Create a new playlist...");
		map.put("info.friendsPlaylists.empty","You don't have any friends' playlists.");
		map.put("screen.settings.network.title","Network");
		map.put("screen.settings.store.musicFolder.change.title","Change folder ");
		map.put("screen.buylist.filter.recents","Recents");
		// Both slots are numbers in megabytes, used first and total second. Passing 120 and 512
		// yields "120 MB / 512 MB".
		map.put("screen.settings.disk.available.value","{0} MB / {1} MB");
		map.put("screen.buy.notifier.success.downloadtrack"," Successful download of {0} - {1}.");
		// {1} is shown in parentheses after {0}. Passing Free and Monthly gives "Free (Monthly)".
		map.put("screen.settings.account.offer.value","{0} ({1})");
		map.put("screen.home.item.lowercase.comunity","Community");
		map.put("popup.text.licenceExpiration.warning.spanStart","167");
		map.put("popup.text.subscribing","An email has been sent to your Deezer address. It will describe how to make the most of your free trial. For more info, you can also go to www.deezer.com, and click on the 'Premium Subscription' tab.");
		map.put("screen.pageAlbum.chronic","Review");
		map.put("screen.userFeed.title","Recent activity");
		map.put("popup.action.more","More...");
		map.put("screen.radio.webradios.title","Genres");
		map.put("storage.total","Total: ");
		map.put("share.method.title","Share on");
		map.put("popup.text.addplaylistfavorite.success"," '{0}' was successfully added to your favourite playlists.");
		map.put("screen.player.subscription.button","Listen to the full track");
		map.put("popup.text.addalbumfavorite.error","Sorry, adding '{0}' to your favourite albums has failed.");
		map.put("screen.pageArtist.biography.nationality","Nationality");
		map.put("screen.home.item.lowercase.playlists","Playlists");
		map.put("screen.search.artist","Artist");
		map.put("popup.text.welcome.premium","Welcome to the \nDeezer Premium+ experience!\n\nYour subscription gives you access to all the music you want: search tracks, download playlists, listen to your music even offline...\n\n{0}To listen to your music offline, download your playlists and favourite albums right now.\n\nEnjoy...");
		map.put("screen.login.password","Password");
		map.put("live.feed.createPlaylist","{0} has created a playlist");
		map.put("live.popup.share.title","Share with");
		map.put("popup.action.orange.link","Link my account");
		map.put("screen.settings.account.logout.info","Change user");
		map.put("offer.premium","Premium+");
		map.put("store.deezer.wallet.name","Remaining credits");
		map.put("live.feed.info.albumCount","{0} albums");
		map.put("storage.free","Free:");
		map.put("screen.home.item.comunity","COMMUNITY");
		map.put("popup.text.deleteplaylist.success","The playlist '{0}' was successfully deleted.");
		map.put("network.error.offline.question","Do you want to switch to online mode from settings?");
		map.put("screen.settings.store.refresh.info","Refresh remaining credits on all stores.");
		map.put("screen.radio.webradios.radio.singular","radio channel");
		map.put("screen.login.forgot.password","Forgot your password?");
		map.put("menu.subscription","Unlock the 30-sec limitation");
		// {0} is megabytes and {1} a percentage, and the % sign is part of the fixed text. Passing
		// 45 and 9 gives "45 MB (9%)".
		map.put("screen.settings.disk.used.value","{0} MB ({1}%)");
		map.put("menu.deleteplaylist","Delete playlist");
		map.put("menu.play","Resume");
		map.put("info.playlist.empty","This playlist is empty.");
		map.put("language.english","English");
		map.put("action.delete","Delete");
		map.put("track.label"," track");
		map.put("screen.radio.webradios.radio.plural","radio channels");
		// Spaces on both sides are part of the value. A number joined before it and text joined
		// after it are both separated: "512" plus this gives "512 Mb ".
		map.put("storage.unit.mbytes"," Mb ");
		map.put("screen.settings.disk.empty.title","Clear all");
		map.put("screen.home.search.tip","Search for an artist, album or track...");
		map.put("popup.text.addToPlaylist.error","Adding '{0}' to playlist '{1}' failed!");
		map.put("popup.text.needLicence","We need to check your subscription. The application will temporarily connect to your network.");
		map.put("popup.text.loading.wait","Loading.\nPlease wait...");
		map.put("screen.pageArtist.similarArtists","Similar artists");
		map.put("screen.pageArtist.top","Top Tracks");
		map.put("menu.track.delete","Delete track");
		map.put("popup.text.addalbumfavorite.alreadyfavorite"," '{0}' has already been added to your favourite albums.");
		map.put("storage.intern","Internal memory");
		map.put("popup.text.playlistCreationError.emptyName","Blank names are not allowed.");
		map.put("screen.playlists.exitDownloadsManagement","Done");
		map.put("action.download","MP3");
		map.put("menu.buyTrack","Buy");
		map.put("screen.search.button","Search");
		map.put("live.popup.share.title.OLD","Select friends:");
		map.put("popup.text.start.download","Do you want to resume pending downloads?");
		map.put("screen.settings.disk.title","Disk usage");
		map.put("screen.settings.account.logout.title","Log out");
		map.put("screen.home.item.lowercase.settings","Settings");
		map.put("info.favoritealbums.noFavAlbum","You don't have any favourite albums.");
		map.put("popup.text.addartistfavorite.success"," '{0}' was successfully added to your favourite artists.");
		map.put("popup.action.ok","OK");
		map.put("screen.playlists.enterDownloadsManagement","Manage downloads");
		map.put("screen.settings.disk.used.title","Deezer data");
		map.put("softkey.select","Select");
		map.put("popup.tips.download.click.playlists","Select the playlists you wish to download and click on the '{0}'' button. The green logo will inform you that your playlist has downloaded. We recommend you charge your device while downloading.");
		map.put("menu.album.action","Actions on the album");
		map.put("popup.tips.download.available","To listen to your music at any time, even if you have no WiFi or 3G network, push the '{0}' button.");
		map.put("screen.login.main.label","Enter your Deezer login details:");
		map.put("edittext.submit","Submit");
		map.put("offer.lbp.premium"," Mix'n'Move");
		map.put("popup.text.addartistfavorite.error","Adding '{0}' to your favourite artists failed !");
		map.put("popup.action.no","No");
		map.put("popup.action.select","Select");
		// The album count keys pair up the same way as the playlist ones: 1 selects the single
		// key, as in "1 Album", and anything else uses this plural key, as in "3 Albums".
		map.put("label.album.plural","{0} Albums");
		map.put("album.unknown","Unknown album");
		map.put("screen.home.item.buylist","PURCHASES");
		map.put("screen.login.register","Register");
		map.put("label.album.single","{0} Album");
		map.put("popup.text.deleteplaylistfavorite.error","Removing '{0}' from your friends' playlists failed !");
		map.put("screen.main.item.settings","Settings");
		map.put("popup.text.addartistfavorite.alreadyfavorite"," '{0}' has already been added to your favourite artists.");
		map.put("popup.action.goToSettings","Go to settings");
		map.put("screen.settings.facebook.error.fb_already_linked","This Facebook account is already linked to a different Deezer user.");
		map.put("screen.mp3.title","My MP3s");
		map.put("popup.text.playlistCreation.error","The adding of '{0}' has been cancelled.");
		map.put("screen.settings.store.refresh.title","Update");
		// The arguments keep the order of the matching error message: the item first, the playlist
		// second. One call site can fill the success and failure keys with the same argument list.
		map.put("popup.text.removeFromPlaylist.success","'{0}' was successfully removed from playlist '{1}'.");
		map.put("screen.login.connect.facebook","Sign up/log in with Facebook");
		map.put("screen.login.password.tip","Password");
		map.put("screen.login.registrationText","No account?");
		map.put("popup.addingToPlaylist.title.choose","Select a playlist:");
		map.put("screen.settings.network.syncGeneric.info","Enable playlists and albums synchronisation");
		map.put("info.search.noArtist","No artist found for '{0}'.");
		map.put("screen.settings.network.syncMobNet.title","Download via 3G/Edge");
		map.put("popup.action.newPlaylist","New Playlist...");
		// Same word as the first line of each downloadFeature tip. Here it stands alone as a
		// title, without the \n that starts those texts.
		map.put("popup.tips.title","TIPS");
		map.put("popup.filesystem.error","A memory card problem has occurred.\nPlease restart your mobile phone.\nIf the problem persists, formatting your memory card could resolve it.");
		// The order matches popup.text.addToPlaylist.error: {0} is the item and {1} the playlist.
		// With Song A and Mix this reads "'Song A' was successfully added to playlist 'Mix'."
		map.put("popup.text.addToPlaylist.success","'{0}' was successfully added to playlist '{1}'.");
		map.put("language.french","Fran\ufffdais");
		map.put("popup.text.addalbumfavorite.success"," '{0}' was successfully added to your favourite albums.");
		map.put("screen.home.item.lowercase.special","Special content");
		map.put("menu.shareartist","Share");
		map.put("screen.settings.advanced.hideUnavailable.title","Hide unavailable tracks");
		map.put("screen.settings.other.language.title","Language");
		map.put("screen.settings.facebook.displayComments.title","Publish my comments");
		map.put("popup.text.storage.choose","The application detected several storage devices. Please choose the one where you would like Deezer to store data:");
		map.put("screen.main.item.search","Search");
		map.put("menu.repairtrack","Repair file");
		map.put("popup.text.licenceError","A network error occurred while checking the subscription.\nThe application will close");
		map.put("popup.text.database.updating","Updating...");
		map.put("popup.text.subscribingDetails","Listen to all the music you want, anywhere and anytime, even offline with the Premium+ service.\nYou can access the Deezer website ad-free and in enhanced sound quality. You will also benefit from exclusive content and other privileges.\n\nGet a 15-day FREE trial right now with no commitment.");
		map.put("info.search.noAlbum","No album found for '{0}'.");
		map.put("screen.home.item.albums","ALBUMS");
		map.put("screen.friendsplaylists.title","Friends' playlists");
		map.put("screen.news.category.releases","Releases");
		map.put("popup.action.subscribe","Try");
		map.put("popup.addingToPlaylist.title.noPlaylist","No playlist available.");
		map.put("menu.unsynchronizeplaylist","Unsynchronise playlist");
		map.put("screen.buy.success.downloadtrack"," The track {0} has been downloaded successfully. \n It is available in you Music folder.");
		map.put("screen.settings.facebook.displayComments.info","Allow Deezer to publish my comments on my wall");
		map.put("menu.sharealbum","Share");
		map.put("popup.text.subscribingError","An email describing how to make the most of your free trial will be sent to your Deezer address the next time you connect to the application. For more info, you can also go to www.deezer.com, and click on the 'Premium Subscription' tab.");
		map.put("screen.settings.facebook.error.id","Enable to connect to your Facebook account.\nPlease try again later.");
		map.put("network.error","Connection to Deezer.com failed.");
		map.put("menu.context","Options on selected item");
		map.put("form.search.title","Search:");
		map.put("popup.action.continue","Continue");
		map.put("live.popup.share.noFriends","No friends available.");
		map.put("screen.settings.network.syncWifi.info","Recommended setting: ON");
		map.put("popup.text.storage.biggest","The application has detected a larger storage device than the one currently used. Do you want to switch to another storage device? All previously-stored data will be deleted.");
		map.put("popup.text.database.update.puid.steptwo","Application data is updating. This operation may take a few minutes. Please wait.\n\nstep 2/2");
		map.put("softkey.quit","Quit");
		map.put("screen.artists.favorites.title","SmartRadio");
		map.put("screen.myMusic.item.topCharts","Charts");
		map.put("network.error.offline","No data currently available in offline mode for this operation.");
		map.put("screen.welcome.title","Welcome");
		map.put("popup.tips.downloadFeature.touchscreen.noWifi","TIPS\nSelect the playlists you wish to make available offline. They will be downloaded as soon as your application is connected over your mobile network.\nAn unlimited mobile data plan is highly recommended.\nAn option is available to pause downloads in order to facilitate streaming.");
		map.put("menu.nowPlaying","Now playing");
		// Built like popup.text.storage.selected: a fixed sentence, a line break, then the storage
		// name from {0} on its own line.
		map.put("popup.text.music.selected","The music you have bought will be downloaded on :\n{0}");
		// Singular twin of screen.pageArtist.text.items.more, with the same word, so the count
		// decides which key is used but not the visible text.
		map.put("screen.pageArtist.text.item.more","found");

	}
}
