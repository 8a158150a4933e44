/*
 * Fills a caller-supplied Hashtable with German user-interface text, keyed by dotted identifiers
 * such as screen.login.email, through the single load method of LanguageLoader. load first empties
 * the table and then stores one key-to-text pair per put, so when it returns the table holds only
 * this language's entries. Code elsewhere reads the text back by key, and many values carry
 * numbered slots such as {0} or {1} that are filled by whatever formats the looked-up text. The
 * table is both input and output: it is changed in place, nothing is returned, and the class
 * itself keeps no state between calls.
 */
package dz.utils.lang;

import java.util.Hashtable;

/**
 * Declares no fields, so every instance behaves the same and every call to load writes the same
 * set of pairs. Code typed against LanguageLoader gets German text by using this implementation.
 */
public class Lang_DE implements LanguageLoader {
	/**
	 * Takes the raw Hashtable type, so keys and values go in as plain Object with no generic
	 * checking. Every key and value stored here is a String, and any caller that casts lookups to
	 * String relies on that. A null table makes the clear call throw NullPointerException before
	 * anything is stored.
	 */
	public final void load(final Hashtable table) {
		// Clearing comes first so that keys put by a previously loaded language, but not defined
		// here, cannot survive and show up in the wrong language. Clear and each later put are
		// separate synchronized Hashtable calls, so a reader running concurrently can see an empty
		// or partly filled table until load returns.
		table.clear();
 		// The value stored under the empty-string key is a block of newline-separated header
 		// fields in gettext PO form rather than text for a screen. Several of those fields are
 		// left blank. A lookup by any real message key never returns it, because Hashtable matches
 		// keys by equals.
 		table.put( "", "Project-Id-Version: \nPOT-Creation-Date: \nPO-Revision-Date: \nLast-Translator: \nLanguage-Team: \nMIME-Version: 1.0\nContent-Type: text/plain; charset=iso-8859-1\nContent-Transfer-Encoding: 8bit\n" );
 		// Each put from here on maps one dotted key to its German text. Hashtable.put replaces the
 		// value of an equal key, so a key written twice would silently keep the later text. Apart
 		// from that the order of the puts has no effect on lookups, because Hashtable keeps no
 		// insertion order.
 		table.put( "popup.text.exit", "Möchten Sie die Anwendung wirklich verlassen?" );
 		table.put( "screen.main.item.music", "Musik" );
 		// One of a family of connection-failure texts split by cause: low battery here, no network
 		// and weak signal further down, and plain network.error for the general case. None of them
 		// takes arguments, so each is shown exactly as stored.
 		table.put( "network.error.lowbattery", "Verbindung gescheitert. Die Batterie ist zu schwach, um eine Netzwerkverbindung aufzubauen." );
 		table.put( "popup.text.deleteplaylistfavorite.confirm", "Möchten Sie die Playlist '{0}' wirklich aus Ihren Favoriten löschen?" );
 		// Pairs with label.playlist.plural further down, and both take the count as {0} with only
 		// the noun differing. A count of 1 through this key reads 1 Playlist, and 3 through the
 		// plural key reads 3 Playlists. The table holds both forms; choosing one by count happens
 		// in code that reads the table.
 		table.put( "label.playlist.single", "{0} Playlist" );
 		table.put( "softkey.back", "Zurück" );
 		table.put( "menu.shareplaylist", "Teilen" );
 		// popup.mode.online and popup.mode.offline hold the two choice labels, and popup.mode.text
 		// holds the prompt shown above them. All three are plain text with no slots.
 		table.put( "popup.mode.online", "Online" );
 		// Asks where bought music should be stored, while popup.text.storage.choose asks where
 		// application data goes. popup.text.music.selected and popup.text.storage.selected report
 		// the chosen place for each case through their {0} slot.
 		table.put( "popup.text.storage.music.choose", "Die Anwendung hat mehrere externe Speichergeräte entdeckt. Bitte wählen Sie das Gerät aus, auf dem Sie die gekaufte Musik speichern wollen." );
 		table.put( "menu.playlist.action", "Aktionen an der Playlist" );
 		table.put( "form.password.title", "Geben Sie Ihr Kennwort ein (Groß- und Kleinschreibung beachten):" );
 		// The value ends with a newline followed by two spaces. Both are part of the stored string
 		// and appear wherever it is shown unless the reading code trims it.
 		table.put( "popup.mode.text", "Wählen Sie den Verbindungs-Modus der Deezer Anwendung\n  " );
 		// {0} takes the number of remaining track credits, so an argument of 12 produces 12 Titel.
 		// The .until variant further down adds a second slot after the same opening words.
 		table.put( "screen.settings.store.credits", "{0} Titel" );
 		// Keys under screen.home.item come in an upper-case form and a .lowercase. sibling in
 		// mixed case, for example SPECIAL CONTENT here and Special Content under the lowercase
 		// key. Because the table holds both spellings, neither form needs a case conversion at run
 		// time.
 		table.put( "screen.home.item.special", "SPECIAL CONTENT" );
 		table.put( "screen.buylist.filter.tracks", "Titel" );
 		table.put( "menu.albumPage", "Übersicht Album" );
 		table.put( "popup.text.stop.streaming", "Möchten Sie das Abspielen des Titels unterbrechen, um die Downloads zu ermöglichen?" );
 		table.put( "screen.settings.disk.change.info", "Auf {0} gespeicherte Daten" );
 		// The menu option name quoted inside this hint is typed as literal text and is not read
 		// from the key of that menu entry. Changing the option's label under its own key therefore
 		// leaves this sentence unchanged.
 		table.put( "info.myPlaylists.empty", "Sie haben keine Playlist. Verwenden Sie die Option 'Playlist hinzufügen' im Menü, um beim Anhören eines Titels eine Playlist zu erstellen." );
 		table.put( "screen.home.item.lowercase.mp3s", "Meine MP3" );
 		table.put( "form.smartradio.title", "Den Namen eines Künstlers eingeben:" );
 		table.put( "menu.recommend.deezer", "Deezer empfehlen" );
 		table.put( "menu.downloadplaylist", "Playlist downloaden" );
 		table.put( "screen.settings.facebook.logout.info", "Deezer nicht mit Facebook verwenden" );
 		table.put( "bb.noMemoryCard", "Damit die Anwendung funktioniert, ist eine Speicherkarte erforderlich." );
 		table.put( "popup.mode.offline", "Offline" );
 		// The live.feed texts put the acting person in {0}. This one stops at the preposition mit,
 		// so with Anna as {0} it reads Anna ist jetzt befreundet mit and is a complete sentence
 		// only when more text follows it on screen.
 		table.put( "live.feed.friendAdded", "{0} ist jetzt befreundet mit" );
 		table.put( "popup.text.deletealbumfavorite.success", " {0}' wurde erfolgreich aus Ihren Lieblingsalben gelöscht." );
 		table.put( "popup.action.quit", "Verlassen" );
 		table.put( "popup.addingToPlaylist.title.retrievingPlaylists", "Wiederherstellung der Playlists..." );
 		// Needs no arguments and is shown as stored. It belongs to the same cause-specific group
 		// as lowbattery and lowsignal, alongside the general network.error and the offline-mode
 		// texts.
 		table.put( "network.error.nonetwork", "Verbindung gescheitert. Momentan scheint kein Netzwerk verfügbar zu sein." );
 		table.put( "screen.settings.advanced.autoResumeMusic.title", "Nach einem Anruf oder einer SMS weiter abspielen" );
 		table.put( "screen.login.connecting", "Anmelden" );
 		table.put( "screen.login.email", "E-Mail" );
 		table.put( "storage.memoryCard", "Speicherkarte" );
 		table.put( "popup.text.deletealbumfavorite.confirm", "Möchten Sie '{0}' wirklich aus Ihren Lieblingsalben löschen?" );
 		table.put( "popup.text.nevershowagain", "Diese Nachricht nicht mehr anzeigen" );
 		table.put( "screen.settings.disk.available.title", "Freier Speicherplatz" );
 		table.put( "screen.settings.disk.empty.info", "Deezer-Daten löschen" );
 		table.put( "network.firstConnectFailed", "Fehler bei der Netzwerkverbindung. Überprüfen Sie Ihre Netzwerkparameter und starten Sie die Anwendung neu." );
 		// Pairs with error.outOfMemory.title, which holds the short heading Unzureichender
 		// Speicherplatz. This body has no slots and describes the application closing.
 		table.put( "error.outOfMemory", "Die Deezer Anwendung wird geschlossen. Versuchen Sie es erneut, indem Sie alle offenen Anwendungen schließen und Deezer erneut starten." );
 		// The embedded \n splits the message into two lines. The spaces before and after it stay
 		// in the shown text, so the second line begins with a space.
 		table.put( "screen.buy.ask.orangemigration", "Sind Sie Kunde des alten Musik Stores von Orange? \n Klicken Sie auf OK, um Ihre Informationen und Guthaben auf Deezer zu migrieren." );
 		table.put( "live.feed.notifier.label", "Mitteilung von Deezer" );
 		table.put( "screen.settings.network.offline.info", "Kein Netzwerkzugang" );
 		table.put( "screen.radio.smartradio.title", "Künstler" );
 		table.put( "softkey.menu", "Menü" );
 		table.put( "screen.login.connect", "Login" );
 		table.put( "menu.deletealbum", "Album löschen" );
 		table.put( "menu.goTo", "Weiter zu..." );
 		// A plain yes/no question. The answer buttons come from the separate popup.action.yes and
 		// popup.action.no keys, not from this value.
 		table.put( "popup.text.logout", "Möchten Sie sich wirklich abmelden?" );
 		table.put( "menu.artistPage", "Übersicht Künstler" );
 		table.put( "popup.text.welcome.sentence.unlimitedDataPlan", "Dringend empfohlen wird eine Internet-Flatrate für das Handy." );
 		table.put( "screen.main.title", "Home" );
 		table.put( "popup.text.serverError", "Auf diesem Server ist ein Fehler aufgetreten." );
 		table.put( "screen.settings.advanced.title", "Erweiterte Einstellungen" );
 		// {0} receives the name of the storage location, and the value breaks the line after the
 		// colon. With the text of storage.memoryCard as {0}, Speicherkarte appears alone at the
 		// start of the second line, followed by gespeichert.
 		table.put( "popup.text.storage.selected", "Die Daten der Deezer-App werden auf :\n{0} gespeichert" );
 		// {0} sits alone on its own line, between the feature list and the closing greeting, so
 		// whatever is passed in forms a paragraph of its own. The \n\n pairs produce blank lines
 		// between paragraphs.
 		table.put( "popup.text.welcome.free", "Willkommen in der Deezer Anwendung.\n\nMit dieser Version können Sie kostenlos die Radios von Deezer und das intelligente an Ihren Musikgeschmack angepasste Smartradio hören.\nEntdecken Sie auch die anderen Funktionen der Deezer-Anwendung im 30-Sekunden-Modus: 10 Millionen Titel durchsuchen, Anhören und Download Ihrer Musik (Playlists, Lieblingsalben)...\n{0}\nViel Spaß beim Musikhören!" );
 		table.put( "playlist.created", "erstellt von {0}" );
 		table.put( "popup.text.addingToPlaylist", "Wird hinzugefügt..." );
 		table.put( "screen.pageArtist.biography.born", "Geboren am" );
 		table.put( "network.error.lowsignal", "Verbindung gescheitert. Das Netzwerksignal ist zu schwach." );
 		// The playlist-deletion texts follow a confirm, success and error pattern, and all three
 		// take the playlist name as {0}. They are stored at separate places in this method, so a
 		// wording change usually means finding the other two by key.
 		table.put( "popup.text.deleteplaylist.error", "Das löschen der Playlist '{0}' ist gescheitert!" );
 		table.put( "screen.login.email.tip", "E-Mail" );
 		// The whole value is the slot, so the shown text is just argument 0. The language name
 		// therefore comes from the calling code, not from this table;
 		// screen.settings.account.user.value works the same way for the user name.
 		table.put( "screen.settings.other.language.value", "{0}" );
 		table.put( "screen.buy.error.getbuylist", "Die Liste Ihrer im Deezer Shop gekauften Titel kann leider nicht angezeigt werden. Bitte versuchen Sie es später noch einmal." );
 		table.put( "screen.home.item.settings", "OPTIONEN" );
 		table.put( "screen.search.text.smartradio", "Geben Sie den Namen eines Künstlers ein:" );
 		table.put( "share.method.deezer", "Deezer" );
 		table.put( "popup.action.orange.return", "Zurück zu Deezer" );
 		table.put( "screen.buy.error.downloadtrack", "{0} kann nicht heruntergeladen werden. \n Bitte versuchen Sie es später noch einmal." );
 		table.put( "popup.text.database.expired", "Aktualisierung der Anwendungsdaten. Dieser Vorgang kann mehrere Minuten dauern, bitte haben Sie etwas Geduld." );
 		table.put( "screen.myMusic.item.friendsPlaylists", "Playlists von Freunden" );
 		table.put( "screen.settings.facebook.error.login", "Die Anmeldung auf Facebook kann nicht durchgeführt werden. Bitte versuchen Sie es später noch einmal." );
 		table.put( "screen.settings.facebook.displayCurrentMusic.info", "Deezer erlauben, die von mir gehörte Musik auf meiner Pinnwand anzuzeigen" );
 		table.put( "popup.action.later", "Später" );
 		table.put( "screen.news.title", "News" );
 		table.put( "screen.home.item.premium", "PREMIUM+" );
 		table.put( "screen.settings.account.offer.title", "Angebot" );
 		table.put( "popup.text.deleteplaylistfavorite.success", " {0}' wurde erfolgreich aus den Playlists Ihrer Freunde gelöscht." );
 		// The same word Abbrechen is stored under edittext.cancel, softkey.cancel and
 		// popup.action.cancel. Each key is looked up on its own, so changing one of them leaves
 		// the others as they are.
 		table.put( "edittext.cancel", "Abbrechen" );
 		table.put( "share.method.other", "Andere anwendung" );
 		table.put( "screen.settings.other.advancedSettings.title", "Erweiterte Einstellungen" );
 		table.put( "menu.shareplaylist.friends", "Auf Deezer teilen" );
 		table.put( "screen.radio.smartradio.search.tip", "Ein SmartRadio suchen" );
 		table.put( "screen.home.item.playlists", "PLAYLISTS" );
 		// Two slots, {0} and {1}, each take the label of a control the user can choose to start
 		// downloading. The second sentence gives advice only and has no slot.
 		table.put( "popup.tips.download.willStartWhen.noSuspend", "Klicken Sie für den Beginn des Downloads die Option '{0}' oder '{1}' an.\nEine WLan-Verbindung und eine Internet-Flatrate für das Handy werden dringend empfohlen." );
 		table.put( "popup.text.deleting", "Löschen..." );
 		table.put( "screen.playlists.title", "Meinen Playlists" );
 		// The limit of five changes per hour appears only in the wording; nothing in this table
 		// enforces it. {0} receives the remaining minutes, so an argument of 20 reads in 20 Min.
 		table.put( "popup.text.smartradio.limit", "Im SmartRadio können stündlich nur 5 Titel geändert werden.\nSie können in {0} Min. einen weiteren Titel ändern" );
 		table.put( "screen.myMusic.title", "Meine Musik" );
 		table.put( "screen.settings.store.title", "MP3 kaufen" );
 		table.put( "softkey.cancel", "Abbrechen" );
 		table.put( "popup.text.createPlaylist.error.double", "Diese Playlist gibt es bereits." );
 		table.put( "screen.pageArtist.biography", "Biografie" );
 		table.put( "screen.settings.facebook.displayEvaluations.info", "Deezer erlauben, meine Empfehlungen auf meiner Pinnwand zu veröffentlichen" );
 		table.put( "screen.welcome.button.prev", "Zurück" );
 		table.put( "screen.pageAlbum.track", "Track" );
 		table.put( "menu.playOrPause", "Weiterspielen / Pause" );
 		// word.minutes, word.hours and word.days hold bare unit words with no slot. A count must
 		// be joined to them outside the table, for example 3 with word.days gives 3 Tage.
 		table.put( "word.minutes", "Minuten" );
 		table.put( "popup.action.help", "Hilfe" );
 		table.put( "screen.settings.store.musicFolder.change.info", "Den Download-Pfad der im Shop gekauften Musik ändern." );
 		table.put( "screen.myMusic.item.mp3", "Meine MP3" );
 		table.put( "menu.track.action", "Aktionen am Track" );
 		// The second placeholder {1} is filled in as argument 1, the date the credits are valid
 		// until.
 		table.put( "screen.settings.store.credits.until", "{0} Titel, gültig bis {1}" );
 		// {0} is the removed item and {1} the playlist. addToPlaylist.error and the two matching
 		// .success keys use the same order, so code using all four can pass the same two values in
 		// the same positions.
 		table.put( "popup.text.removeFromPlaylist.error", "Das Löschen von '{0}' aus der Playlist '{1}' ist gescheitert!" );
 		table.put( "screen.settings.facebook.error.dz_already_linked", "Ihr Deezer-Konto ist bereits mit einem anderen Facebook-Profil verknüpft. \nBitte ändern Sie Ihr Profil auf Deezer.com" );
 		table.put( "word.days", "Tage" );
 		table.put( "screen.home.item.lowercase.buylist", "meine Einkäufe" );
 		// {0} and {1} take the labels of two controls: the first opens the selection, the second
 		// starts the download. The text assumes those controls exist with those roles.
 		table.put( "popup.tips.download.info", "Durch den Download Ihrer Lieblingsalben und -Playlists können Sie Ihre Musik auch dann hören, wenn keine WLan- oder 3G-Verbindung verfügbar ist.  Klicken Sie auf den Button '{0}', wählen Sie die Alben oder Playlists, die Sie hören möchten, und klicken Sie dann auf '{1}'. Der Download beginnt, sobald die Anwendung mit dem Internet verbunden ist. Wir empfehlen, das Gerät beim Downloaden aufzuladen." );
 		table.put( "live.feed.playlistFan", "{0} ist jetzt Fan des Playlist" );
 		table.put( "popup.text.addplaylistfavorite.alreadyfavorite", " {0}' gehört bereits zu Ihren Lieblings-Playlists." );
 		table.put( "screen.settings.facebook.title", "Facebook" );
 		// {0} is followed by mit dem Internet verbunden werden, so whatever is passed must read as
 		// a span of time. The \n before Starten splits the warning into two paragraphs.
 		table.put( "popup.text.licenceExpiration.warning", "Um Ihr Abonnement zu überprüfen und Ihnen die weitere Nutzung des Deezer-Services auf dem Smartphone zu ermöglichen, muss die Anwendung in weniger als {0} mit dem Internet verbunden werden.\n Starten Sie die Anwendung jetzt einen Moment lang über eine WLan/3G/Edge-Verbindung, um diese Überprüfung vorzunehmen." );
 		table.put( "screen.radio.smartradio.search.button", "Suchen" );
 		table.put( "screen.home.item.radios", "RADIOS" );
 		table.put( "live.feed.artistFan", "{0} ist jetzt Fan des Künstlers" );
 		table.put( "live.feed.albumFan", "{0} ist jetzt Fan des Albums" );
 		table.put( "popup.action.cancel", "Abbrechen" );
 		table.put( "blackberry.urlhandler.menuitem", "Mit Deezer öffnen" );
 		table.put( "screen.settings.facebook.displayCurrentMusic.title", "Aktuellen Titel auf meiner Pinnwand anzeigen" );
 		// {0} takes the version text supplied by the calling code. The table holds only the word
 		// Version and a single space before the slot.
 		table.put( "screen.settings.other.deezerInfo.title", "Version {0}" );
 		table.put( "popup.tips.download.click.albums", "Wählen Sie die Alben, die Sie herunterladen möchten, und klicken Sie auf '{0}'. Das grüne Logo zeigt an, dass Ihr Album heruntergeladen wurde. Wir empfehlen, das Gerät beim Downloaden aufzuladen." );
 		// Pairs with popup.daemon.error.title, which holds the one-word heading Fehler. The two \n
 		// sequences break this body into three lines.
 		table.put( "popup.daemon.error", "Im nativen Compiler ist ein Fehler aufgetreten, der die Anwendung am Starten hindert.\nWir empfehlen Ihnen, Ihr Gerät aus- und wieder einzuschalten und die Anwendung anschließend neu zu starten.\nSollte das Problem weiterbestehen, muss die Anwendung via http://m.deezer.com neu installiert werden." );
 		table.put( "bb.massStorageMode", "Die Anwendung wird geschlossen, da sie nicht funktionieren kann, wenn das Material an einen Computer im Modus 'Massenspeicher' angeschlossen ist." );
 		table.put( "popup.action.yes", "Ja" );
 		table.put( "screen.settings.facebook.displayEvaluations.title", "Meine Empfehlungen auf meiner Pinnwand veröffentlichen." );
 		table.put( "screen.settings.facebook.dialog.logout", "Sind Sie sicher, dass Sie Ihr Facebook-Profil auf Deezer nicht mehr verwenden möchten?" );
 		table.put( "screen.settings.other.help.title", "Online-Hilfe" );
 		table.put( "screen.settings.network.offline.title", "Offline-Modus" );
 		// The popup.tips.downloadFeature group has six variants, chosen by touch screen or not and
 		// by which network is missing; two of them carry no network suffix. Each body starts with
 		// TIPP and a newline, repeating the separate popup.tips.title value inside the text.
 		table.put( "popup.tips.downloadFeature.noTouchscreen.noWifi", "TIPP\nDie Playlists und Alben werden heruntergeladen, sobald das App über eine Verbindung mit dem Mobilfunknetz verfügt.\nEine Internet-Flatrate für das Handy wird dringend empfohlen.\nSie haben die Möglichkeit, aktuelle Downloads anzuhalten, um das Streaming zu verbessern." );
 		table.put( "popup.tips.downloadFeature.touchscreen.noMobileNetwork", "TIPP\nWählen Sie die Playlists, die Sie im Offline-Modus verwenden möchten. Sie werden heruntergeladen, sobald das App über eine WLan-Verbindung verfügt." );
 		table.put( "menu.unsynchronizealbum", "Album desynchronisieren" );
 		table.put( "screen.home.item.lowercase.albums", "Alben" );
 		// syncMobNet.info recommends OFF and syncWifi.info recommends ON. These values are advice
 		// text only and set no default for either option.
 		table.put( "screen.settings.network.syncMobNet.info", "Empfohlene Einstellung: OFF" );
 		table.put( "screen.settings.facebook.login.title", "Mit Facebook verbinden" );
 		table.put( "popup.text.subscribingAskConnect", "Die Anwendung muss vorübergehend mit dem Internet verbunden werden, um Ihnen eine E-Mail mit den Angaben zur Aktivierung Ihrer kostenlosen Testperiode zu senden." );
 		table.put( "screen.main.item.radios", "Radios" );
 		table.put( "share.method.bbm", "Blackberry Messenger" );
 		table.put( "popup.tips.download.willStartWhen.wifi", "Der Download beginnt, sobald die Anwendung eine WLan-Verbindung hat." );
 		table.put( "screen.settings.title", "Optionen" );
 		table.put( "screen.settings.facebook.error.link", "Ihr Facebook-Profil konnte nicht mit Ihrem Deezer-Konto verknüpft werden. \n Bitte versuchen Sie es später noch einmal." );
 		table.put( "info.artist.noRelated", "Es wurde kein Künstler mit ähnlichem Musikstil gefunden." );
 		// popup.text.storage.wrong, .change and .biggest all warn that moving storage permanently
 		// erases existing data. Each is a question without slots, so its answer comes from
 		// separate action keys.
 		table.put( "popup.text.storage.wrong", "Der bislang verwendete Datenspeicher scheint gelöscht worden zu sein. Möchten Sie einen neuen Speicherort festlegen? Alle bereits gespeicherten Daten werden endgültig gelöscht." );
 		table.put( "screen.news.category.albumTopCharts", "TOP CHARTS" );
 		table.put( "screen.pageArtist.text.items.more", "gefunden" );
 		table.put( "screen.settings.account.title", "Konto" );
 		table.put( "screen.myMusic.item.favorites", "Lieblingsalben" );
 		table.put( "no.data", "Es können keine Elemente angezeigt werden." );
 		table.put( "popup.action.retry", "Erneut versuchen" );
 		table.put( "menu.settings", "Optionen" );
 		table.put( "popup.action.share", "Teilen" );
 		table.put( "screen.main.footer.facebook", "Facebook + Deezer = Social Music" );
 		table.put( "popup.text.askTrackRemoval", "{0}' aus der Playlist löschen?" );
 		table.put( "word.hours", "Stunden" );
 		table.put( "menu.main", "Home" );
 		table.put( "offer.orange.premium", "Deezer Premium-Musik" );
 		table.put( "menu.downloadalbum", "Album downloaden" );
 		table.put( "screen.home.footer.notrack", "Im Moment wird kein Titel abgespielt" );
 		table.put( "artist.unknown", "Künstler unbekannt" );
 		table.put( "popup.text.fileError", "Der Deezer-App-Speicherplatz auf dem Gerät oder der Karte ist unzureichend. Löschen Sie zur Gewinnung von Speicherplatz gegebenenfalls vorhandene Dateien (Fotos, Apps etc.), oder installieren Sie eine Speicherkarte." );
 		table.put( "screen.home.item.lowercase.news", "News" );
 		table.put( "menu.removeFromPlaylist", "Aus einer Playlist löschen" );
 		table.put( "textinput.tips.edition", "Zum Bearbeiten klicken" );
 		// The key contains onLIne with exactly this capitalisation. Hashtable lookups are
 		// case-sensitive, so a request for onLine or online finds nothing.
 		table.put( "popup.text.onLIne.noNetwork", "Die Deezer-Anwendung geht in den Online-Modus, sobald die Internetverbindung hergestellt ist." );
 		table.put( "screen.home.item.lowercase.radios", "Radios" );
 		table.put( "popup.text.cacheEmptyUserConfirmation", "Wollen Sie wirklich alle heruntergeladenen Daten löschen?" );
 		table.put( "popup.tips.downloadFeature.touchscreen", "TIPP\nWählen Sie die Playlists, die Sie im Offline-Modus verwenden möchten. Sie werden heruntergeladen, sobald das App über eine WLan-Verbindung verfügt. Der Download über das Mobilfunknetz kann in den Optionen aktiviert werden." );
 		table.put( "screen.player.subscription.text", "30-Sekunden-Auszug" );
 		table.put( "screen.search.title", "Suchen" );
 		table.put( "screen.page.random", "Zufallswiedergabe" );
 		table.put( "screen.settings.other.deezerInfo.value", "Copyright 2006-2011 - Deezer.com" );
 		table.put( "popup.text.copying", "Ihre Daten werden weitergeleitet..." );
 		table.put( "screen.topcharts.title", "Top Charts" );
 		table.put( "menu.track.download", "Titel downloaden" );
 		table.put( "menu.player", "Zum Player gehen" );
 		table.put( "screen.settings.network.syncGeneric.title", "Downloads erlauben" );
 		table.put( "menu.sharetrack.friends", "Auf Deezer teilen" );
 		table.put( "screen.settings.network.syncWifi.title", "Download über WLan" );
 		table.put( "screen.radio.list.title", "Webradios" );
 		table.put( "popup.daemon.error.title", "Fehler" );
 		table.put( "popup.tips.downloadFeature.noTouchscreen.noMobileNetwork", "TIPP\nDie Playlists und Alben werden heruntergeladen, sobald das App über eine WLan-Verbindung verfügt." );
 		table.put( "screen.news.category.selection", "AUSWAHL" );
 		table.put( "menu.addAlbumToFavorite", "Zu Favoriten hinzufügen" );
 		table.put( "screen.search.track", "Titel" );
 		table.put( "screen.settings.other.title", "Anderer" );
 		table.put( "menu.sharetrack", "Teilen" );
 		table.put( "screen.welcome.button.skip", "Überspringen" );
 		table.put( "screen.pageArtist.discography", "Diskografie" );
 		table.put( "popup.text.welcome.noOffer", "Willkommen!\n\nMit der Deezer Anwendung haben Sie kostenlosen Zugriff auf die Deezer Radios und das Smartradio.\nDie anderen Funktionen der Anwendung sind in Ihrem Aufenthaltsland noch nicht verfügbar. Wir informieren Sie über die Verfügbarkeit von Premium+ in Ihrem Land.\n\nViel Spaß beim Musikhören!" );
 		table.put( "popup.action.allow", "Erlauben" );
 		// The value begins with a space, as does track.label further down. Text appended directly
 		// after a number therefore keeps a gap, so 7 followed by this value reads 7 Tracks.
 		table.put( "tracks.label", " Tracks" );
 		table.put( "screen.radio.smartradio.favourites", "Lieblingskünstler" );
 		table.put( "screen.myMusic.item.playlists", "Meinen Playlists" );
 		table.put( "screen.settings.store.refresh.error", "Ihre verbleibenden Credit-Punkte können nicht berechnet werden. Bitte versuchen Sie es später noch einmal." );
 		table.put( "popup.text.cacheEmptyConfirmation", "Alle Downloads wurden gelöscht." );
 		table.put( "popup.text.cacheFull", "Sie haben die maximale Kapazität Ihres Speichergeräts erreicht. Bitte löschen Sie einige Playlists oder heruntergeladene Alben, um den aktuellen Download fortsetzen zu können." );
 		table.put( "form.newPlaylist.title", "Neuen Playlist-Namen eingeben:" );
 		// The \n\n pair puts a blank line between the notice that the account is open on another
 		// device and the explanation that follows. There is no slot.
 		table.put( "live.stream.limit", "Ihr Deezer-Konto ist zurzeit auf einem anderen Gerät geöffnet.\n\nIhr Deezer-Konto ist streng persönlich und kann im Abspiel-Modus nur auf einem Gerät geöffnet werden." );
 		table.put( "popup.text.createPlaylist", "Namen der Playlist wählen:" );
 		table.put( "popup.text.createPlaylist.error.invalid", "Der Name der Playlist ist ungültig." );
 		table.put( "screen.login.register.label", "Kostenlos registrieren:" );
 		table.put( "screen.welcome.button.next", "Weiter" );
 		table.put( "menu.shareartist.friends", "Auf Deezer teilen" );
 		table.put( "popup.text.storage.change", "Wenn Sie den Speicherort ändern, werden alle zur Anwendung gehörigen Daten endgültig gelöscht. Möchten Sie fortfahren?" );
 		table.put( "store.p3t.wallet.name", "3-Titel-Pass" );
 		table.put( "popup.text.empty.playlistCreation.error", "Das Erstellen der Playlist '{0}' ist gescheitert!" );
 		table.put( "popup.text.subscribingNoOffer", "Das Angebot Deezer Premium+, mit dem Sie Ihre Musik unbegrenzt auf ihrem Mobilgerät downloaden und anhören können, ist in Ihrem Land noch nicht verfügbar.\n\nWir werden Sie informieren, sobald sich das ändert. " );
 		table.put( "screen.home.item.lowercase.premium", "Premium+" );
 		table.put( "popup.text.filesystem.init", "Initialisierung des Dateisystems. Dieser Vorgang kann mehrere Minuten dauern, bitte haben Sie etwas Geduld." );
 		table.put( "popup.text.database.update.puid.stepone", "Aktualisierung der Anwendungsdaten. Dieser Vorgang kann mehrere Minuten dauern, bitte haben Sie etwas Geduld.\n\nSchritt 1/2" );
 		table.put( "form.email.title", "Geben Sie Ihre E-Mail-Adresse ein:" );
 		table.put( "screen.settings.disk.change.title", "Speicherort ändern?" );
 		table.put( "screen.home.item.mp3s", "MEINE MP3" );
 		table.put( "popup.action.close", "Schließen" );
 		table.put( "screen.settings.facebook.logout.title", "Nicht mehr über Facebook anmelden" );
 		// The heading that pairs with error.outOfMemory. Only the body key has the longer
 		// explanation; this value is two words.
 		table.put( "error.outOfMemory.title", "Unzureichender Speicherplatz" );
 		table.put( "popup.text.stop.download", "Möchten Sie den aktuellen Download anhalten, um den Titel abspielen zu können? Sie können den Download später über das Optionsfenster fortsetzen. " );
 		table.put( "popup.text.playlistCreation.success", "Die Playlist '{0}' wurde erfolgreich erstellt." );
 		table.put( "live.feed.share", "{0} empfiehlt Ihnen" );
 		table.put( "live.popup.share.retrievingFriends", "Freunde wiederfinden?" );
 		table.put( "offer.free", "Kostenlos" );
 		table.put( "popup.text.wronglogin", "Die Benutzer-ID ist ungültig.\n\nKennwort vergessen?\nKlicken Sie zur Rücksetzung Ihres Kennwortes auf den Link 'Kennwort vergessen?'" );
 		table.put( "popup.text.deleteplaylist.confirm", "Möchten Sie die Playlist '{0}' wirklich endgültig löschen?" );
 		table.put( "menu.sharealbum.friends", "Auf Deezer teilen" );
 		table.put( "screen.home.item.news", "NEWS" );
 		table.put( "screen.search.all", "Alle" );
 		table.put( "info.search.noTrack", "Für '{0}' wurde kein Titel gefunden." );
 		// {0} takes the track title and {1} the artist, so Song and Band read Sie hören: Song von
 		// Band. Swapping the arguments would swap the roles in the sentence.
 		table.put( "screen.radio.webradios.onair", "Sie hören: {0} von {1}" );
 		table.put( "screen.login.noaccount.label", "Noch kein Konto bei Deezer?" );
 		table.put( "screen.buylist.title", "Meine Einkäufe" );
 		table.put( "screen.favoritealbums.title", "Lieblingsalben" );
 		table.put( "menu.quit", "Verlassen" );
 		table.put( "screen.login.title", "Deezer.com Konto " );
 		table.put( "live.feed.comment", "{0} hat einen Kommentar geschrieben über" );
 		table.put( "screen.search.album", "Album" );
 		table.put( "popup.text.unlinkingDetails", "Ihr Konto ist bereits zwei anderen Mobilgeräten zugeordnet.\nÖffnen Sie \nwww.deezer.com\n auf einem PC, wenn Ihr Konto dem zurzeit von Ihnen verwendeten Mobilgerät zugeordnet werden soll.\nLöschen Sie unter 'Mein Angebot' in der Rubrik 'Meine verbundenen Geräte' das Gerät, für das die Verbindung getrennt werden soll.\nStarten Sie die Anwendung anschließend auf Ihrem Mobilgerät im Modus 'Verbunden' neu." );
 		table.put( "popup.tips.download.willStartWhen.network", "Der Download beginnt, sobald die Anwendung eine WLan-Verbindung hat.\nSie haben ebenfalls die Möglichkeit, den Download durch Aktivierung der Option '{0}'  mit einer 3G- oder Edge-Verbindung durchzuführen.\nIn diesem Fall wird eine Internet-Flatrate für das Handy dringend empfohlen." );
 		table.put( "screen.pageAlbum.sameArtist", "Von diesem Künstler" );
 		table.put( "popup.tips.downloadFeature.noTouchscreen", "TIPP\nDie Playlists und Alben werden heruntergeladen, sobald das App über eine WLan-Verbindung verfügt. Der Download über das Mobilfunknetz kann in den Optionen aktiviert werden." );
 		table.put( "label.playlist.plural", "{0} Playlists" );
 		table.put( "popup.text.addplaylistfavorite.error", "Das Hinzufügen von '{0}' zu den Playlists Ihrer Freunde ist gescheitert!" );
 		table.put( "popup.text.deviceAlreadyLinked", "Ihr Konto ist bereits mit zwei anderen Geräten verbunden.\nAuf die Funktionen von Premium+ haben Sie mit diesem Gerät keinen Zugriff." );
 		table.put( "menu.addToPlaylist", "Zu einer Playlist hinzufügen..." );
 		table.put( "menu.pause", "Pause" );
 		// The two slots are joined by a bare hyphen with no spaces, so A and B read
 		// Download-Fehler A-B. The matching success notifier puts spaces around its hyphen, giving
 		// A - B.
 		table.put( "screen.buy.notifier.failed.downloadtrack", "Download-Fehler {0}-{1}. Bitte versuchen Sie es später noch einmal. " );
 		table.put( "screen.pageArtist.more", "Mehr anzeigen" );
 		table.put( "popup.text.deletealbumfavorite.error", "Das Löschen von '{0}' aus Ihren Lieblingsalben ist gescheitert!" );
 		table.put( "screen.settings.account.user.value", "{0}" );
 		table.put( "screen.buylist.filter.artists", "Künstler" );
 		table.put( "info.search.noSmartRadio", "Für '{0}' ist kein Smartradio verfügbar." );
 		table.put( "screen.settings.facebook.login.info", "Facebook mit Deezer verwenden" );
 		table.put( "screen.settings.account.user.title", "Nutzer" );
 		table.put( "screen.pageAlbum.tracks", "Tracks" );
 		table.put( "popup.tips.smartradio", "Das Deezer Smartradio ist ein Radio auf der Grundlage des von Ihnen gewählten Künstlers. Über das Smartradio können Sie Musik dieses Künstlers und von Künstlern mit ähnlichem Musikstil hören." );
 		table.put( "menu.createPlaylist", "Neue Playlist erstellen..." );
 		table.put( "info.friendsPlaylists.empty", "Sie haben keine Playlists von Freunden." );
 		table.put( "screen.settings.network.title", "Netzwerk" );
 		table.put( "screen.settings.store.musicFolder.change.title", "Anderer Ordner" );
 		table.put( "screen.buylist.filter.recents", "Neu" );
 		// Both slots take megabyte figures, free space first and total second, so 120 and 512 read
 		// 120 MB / 512 MB. The unit is fixed text after each slot.
 		table.put( "screen.settings.disk.available.value", "{0} MB / {1} MB" );
 		table.put( "screen.buy.notifier.success.downloadtrack", "Download von {0} - {1} erfolgreich abgeschlossen" );
 		// {0} and {1} are joined with the second slot in parentheses. With Premium + from
 		// offer.premium as {0} and X as {1}, the result is Premium + (X).
 		table.put( "screen.settings.account.offer.value", "{0} ({1})" );
 		table.put( "screen.home.item.lowercase.comunity", "Community" );
 		table.put( "popup.text.licenceExpiration.warning.spanStart", "171" );
 		table.put( "popup.text.subscribing", "Sie haben auf Ihrem Deezer-Konto eine E-Mail erhalten, in der beschrieben wird, wie Sie die kostenlose Test-Periode aktivieren können. Dieselben Informationen erhalten Sie ebenfalls auf der Website www.deezer.com unter der Rubrik 'Premium Abonnement'." );
 		table.put( "screen.pageAlbum.chronic", "Chronik" );
 		table.put( "screen.userFeed.title", "Letzte Aktivitäten" );
 		table.put( "popup.action.more", "Mehr dazu?" );
 		table.put( "screen.radio.webradios.title", "Musikrichtung" );
 		// storage.total and storage.free end with a colon and a space, ready for a figure to
 		// follow. For example Frei: then 250 then the storage.unit.mbytes text gives Frei: 250 Mb.
 		table.put( "storage.total", "Insgesamt: " );
 		table.put( "share.method.title", "Teilen auf" );
 		table.put( "popup.text.addplaylistfavorite.success", "Die Playlist '{0}' wurde erfolgreich hinzugefügt." );
 		table.put( "screen.player.subscription.button", "Den ganzen Titel anhören" );
 		table.put( "popup.text.addalbumfavorite.error", "Das Hinzufügen von '{0}' zu Ihren Lieblingsalben ist gescheitert!" );
 		table.put( "screen.pageArtist.biography.nationality", "Nationalität" );
 		table.put( "screen.home.item.lowercase.playlists", "Playlists" );
 		table.put( "screen.search.artist", "Künstler" );
 		// {0} starts a paragraph and is followed directly by Für, with no space or line break. Any
 		// text passed in must therefore end with its own separator if it should not run into the
 		// next word.
 		table.put( "popup.text.welcome.premium", "Willkommen in der Welt von \nDeezer Premium +!\n\nMit Ihrem Abonnement haben Sie unbegrenzten Zugriff auf Ihre Musik: Suche nach Titeln, Download Ihrer Playlists, Musikhören mit oder ohne WLan/3G/Edge-Verbindung,...\n\n{0}Für unbegrenzten Musikgenuss laden Sie jetzt Ihre Playlists und Lieblingsalben herunter!\n\nViel Spaß beim Hören..." );
 		table.put( "screen.login.password", "Kennwort" );
 		table.put( "live.feed.createPlaylist", "{0} hat eine Playlist erstellt" );
 		table.put( "live.popup.share.title", "Teilen mit" );
 		table.put( "popup.action.orange.link", "Mein Konto verbinden" );
 		table.put( "screen.settings.account.logout.info", "Nutzer ändern" );
 		table.put( "offer.premium", "Premium +" );
 		table.put( "store.deezer.wallet.name", "Verbleibendes Guthaben" );
 		// Holds the same text as label.album.plural, {0} Alben, under a different key. Changing
 		// one leaves the other as it is.
 		table.put( "live.feed.info.albumCount", "{0} Alben" );
 		table.put( "storage.free", "Frei: " );
 		table.put( "screen.home.item.comunity", "COMMUNITY" );
 		table.put( "popup.text.deleteplaylist.success", "Die Playlist '{0}' wurde erfolgreich gelöscht." );
 		table.put( "network.error.offline.question", "Wollen Sie über die Optionen in den Online-Modus zurückkehren?" );
 		table.put( "screen.settings.store.refresh.info", "Das verbleibende Guthaben aktualisieren" );
 		table.put( "screen.radio.webradios.radio.singular", "Radio" );
 		table.put( "screen.login.forgot.password", "Kennwort vergessen?" );
 		table.put( "menu.subscription", "30-Sekunden-Begrenzung aufheben" );
 		// {0} takes the megabytes used and {1} the share in percent. So 64 and 12 read 64 MB
 		// (12%); the percent sign is fixed text.
 		table.put( "screen.settings.disk.used.value", "{0} MB ({1}%)" );
 		table.put( "menu.deleteplaylist", "Playlist löschen" );
 		table.put( "menu.play", "Weiterspielen" );
 		table.put( "info.playlist.empty", "Diese Playlist ist leer." );
 		// language.english and language.french are the only two language-name keys in this table.
 		// Both names are written in German.
 		table.put( "language.english", "Englisch" );
 		table.put( "action.delete", "Löschen" );
 		table.put( "track.label", " Track" );
 		table.put( "screen.radio.webradios.radio.plural", "Radios" );
 		table.put( "storage.unit.mbytes", "Mb" );
 		table.put( "screen.settings.disk.empty.title", "Alles löschen" );
 		table.put( "screen.home.search.tip", "Sofortiger Zugriff auf mehr als 10 Millionen Titel..." );
 		table.put( "popup.text.addToPlaylist.error", "Das Hinzufügen von '{0}' zur Playlist '{1}' ist gescheitert!" );
 		table.put( "popup.text.needLicence", "Ihr Abonnement muss überprüft werden. Die Anwendung wird vorübergehend mit dem Internet verbunden." );
 		table.put( "popup.text.loading.wait", "Download läuft. \n Bitte warten." );
 		table.put( "screen.pageArtist.similarArtists", "Ähnliche Künstler" );
 		table.put( "screen.pageArtist.top", "Top Titel" );
 		table.put( "menu.track.delete", "Den Titel löschen" );
 		table.put( "popup.text.addalbumfavorite.alreadyfavorite", " {0}' gehört bereits zu Ihren Lieblingsalben." );
 		table.put( "storage.intern", "Interner Speicher" );
 		// Covers an empty name, while popup.text.createPlaylist.error.invalid and .error.double
 		// cover an invalid name and an existing name. None of the three takes a slot, so the
 		// rejected name itself is not shown.
 		table.put( "popup.text.playlistCreationError.emptyName", "Der Name darf nicht leer bleiben." );
 		table.put( "screen.playlists.exitDownloadsManagement", "Beenden" );
 		table.put( "action.download", "MP3" );
 		table.put( "menu.buyTrack", "Kaufen" );
 		table.put( "screen.search.button", "Suchen" );
 		table.put( "live.popup.share.title.OLD", "Freunde auswählen:" );
 		table.put( "popup.text.start.download", "Möchten Sie die unvollständigen Downloads fortsetzen?" );
 		table.put( "screen.settings.disk.title", "Speicherplatz" );
 		table.put( "screen.settings.account.logout.title", "Abmelden" );
 		table.put( "screen.home.item.lowercase.settings", "Optionen" );
 		table.put( "info.favoritealbums.noFavAlbum", "Sie haben keine Lieblingsalben." );
 		table.put( "popup.text.addartistfavorite.success", " {0}' wurde erfolgreich zu Ihren Lieblingskünstlern hinzugefügt." );
 		table.put( "popup.action.ok", "OK" );
 		table.put( "screen.playlists.enterDownloadsManagement", "Downloads bearbeiten" );
 		table.put( "screen.settings.disk.used.title", "Deezer-Daten" );
 		table.put( "softkey.select", "Auswählen" );
 		table.put( "popup.tips.download.click.playlists", "Wählen Sie die Playlists, die Sie herunterladen möchten, und klicken Sie auf '{0}'. Das grüne Logo zeigt an, dass Ihre Playlist heruntergeladen wurde. Wir empfehlen, das Gerät beim Downloaden aufzuladen." );
 		table.put( "menu.album.action", "Aktionen am Album" );
 		table.put( "popup.tips.download.available", "Klicken Sie auf '{0}', um Ihre Musik jederzeit und überall zu hören - selbst ohne WLan-/3G-Verbindung." );
 		table.put( "screen.login.main.label", "Geben Sie Ihre Deezer-Benutzerdaten ein:" );
 		table.put( "edittext.submit", "Bestätigen" );
 		table.put( "offer.lbp.premium", "Mix'n'Move" );
 		table.put( "popup.text.addartistfavorite.error", "Das Hinzufügen von '{0}' zu Ihren Lieblingskünstlern ist gescheitert!" );
 		table.put( "popup.action.no", "Nein" );
 		table.put( "popup.action.select", "Auswählen" );
 		// label.album.plural and label.album.single mirror the playlist pair. Both take the count
 		// as {0}, so 1 reads 1 Album and 4 reads 4 Alben once the matching key is chosen.
 		table.put( "label.album.plural", "{0} Alben" );
 		table.put( "album.unknown", "Album unbekannt" );
 		table.put( "screen.home.item.buylist", "MEINE EINKÄUFE" );
 		table.put( "screen.login.register", "Jetzt registrieren" );
 		table.put( "label.album.single", "{0} Album" );
 		table.put( "popup.text.deleteplaylistfavorite.error", "Das Löschen von '{0}' aus den Playlists Ihrer Freunde ist gescheitert!" );
 		table.put( "screen.main.item.settings", "Optionen" );
 		table.put( "popup.text.addartistfavorite.alreadyfavorite", " {0}' gehört bereits zu Ihren Lieblingskünstlern." );
 		table.put( "popup.action.goToSettings", "Zu den Optionen gehen" );
 		table.put( "screen.settings.facebook.error.fb_already_linked", "Dieses Facebook-Profil wird bereits von einem anderen Deezer-Nutzer verwendet." );
 		table.put( "screen.mp3.title", "Meine MP3" );
 		table.put( "popup.text.playlistCreation.error", "Das Hinzufügen von '{0}' wurde abgebrochen." );
 		table.put( "screen.settings.store.refresh.title", "Aktualisieren" );
 		// Uses the same slot order as removeFromPlaylist.error: {0} is the item and {1} the
 		// playlist. A single call site can fill either text with the same two arguments.
 		table.put( "popup.text.removeFromPlaylist.success", "{0}' wurde erfolgreich aus der Playlist '{1}' gelöscht." );
 		table.put( "screen.login.connect.facebook", "Mit Facebook verbinden" );
 		table.put( "screen.login.password.tip", "Kennwort" );
 		table.put( "screen.login.registrationText", "Noch kein Konto?" );
 		table.put( "popup.addingToPlaylist.title.choose", "Playlist auswählen:" );
 		table.put( "screen.settings.network.syncGeneric.info", "Synchronisierung der Playlists und Alben aktivieren" );
 		table.put( "info.search.noArtist", "Für '{0}' wurde kein Künstler gefunden." );
 		table.put( "screen.settings.network.syncMobNet.title", "Über 3G/Edge downloaden" );
 		table.put( "popup.action.newPlaylist", "Neue Playlist..." );
 		table.put( "popup.tips.title", "TIPP" );
 		table.put( "popup.filesystem.error", "Auf Ihrer Speicherkarte wurde ein Problem festgestellt.\nBitte schalten Sie Ihr Telefon aus und wieder ein.\nFalls das Problem weiterbesteht, kann es mit einer Formatierung der Speicherkarte gelöst werden." );
 		// Completes the add and remove success and error set, with {0} as item and {1} as
 		// playlist. All four texts keep that order.
 		table.put( "popup.text.addToPlaylist.success", "{0}' wurde erfolgreich zur Playlist '{1}' hinzugefügt." );
 		table.put( "language.french", "Französisch" );
 		table.put( "popup.text.addalbumfavorite.success", " {0}' wurde erfolgreich zu Ihren Lieblingsalben hinzugefügt." );
 		table.put( "screen.home.item.lowercase.special", "Special Content" );
 		table.put( "menu.shareartist", "Teilen" );
 		table.put( "screen.settings.advanced.hideUnavailable.title", "Grau unterlegte Titel ausblenden" );
 		table.put( "screen.settings.other.language.title", "Sprache" );
 		table.put( "screen.settings.facebook.displayComments.title", "Meine Kommentare veröffentlichen" );
 		// Concerns where application data is stored. The storage.music.choose key asks the same
 		// question for bought music, and popup.text.storage.selected reports the result here
 		// through {0}.
 		table.put( "popup.text.storage.choose", "Die Anwendung hat mehr als einen externen Datenspeicher gefunden. Bitte geben Sie an, wo die Daten der Anwendung gespeichert werden sollen." );
 		table.put( "screen.main.item.search", "Suchen" );
 		table.put( "menu.repairtrack", "Datei reparieren" );
 		table.put( "popup.text.licenceError", "Die Überprüfung des Abonnements ist aufgrund eines Netzwerkfehlers gescheitert.\nDie Anwendung wird geschlossen." );
 		table.put( "popup.text.database.updating", "Aktualisierung ..." );
 		table.put( "popup.text.subscribingDetails", "Hören Sie Ihre Lieblingsmusik mit Premium+ jederzeit und überall, selbst ohne WLan-/3G-Verbindung.\nGenießen Sie außerdem die gesamte Website von Deezer ohne Werbung und in hoher Audioqualität mit exklusiven Inhalten und Vorteilen.\n\nDeezer bietet Ihnen einen unverbindlichen 15-tägigen Test, den Sie sofort nutzen können." );
 		table.put( "screen.pageArtist.text.item.more", "gefunden" );
 		table.put( "info.search.noAlbum", "Für '{0}' wurde kein Album gefunden." );
 		table.put( "screen.home.item.albums", "ALBEN" );
 		table.put( "screen.friendsplaylists.title", "Playlists von Freunden" );
 		table.put( "screen.news.category.releases", "NEUHEITEN" );
 		table.put( "popup.action.subscribe", "Testen" );
 		table.put( "popup.addingToPlaylist.title.noPlaylist", "Es ist keine Playlist verfügbar." );
 		table.put( "menu.unsynchronizeplaylist", "Playlist desynchronisieren" );
 		table.put( "screen.buy.success.downloadtrack", "Der Download von {0} wurde erfolgreich abgeschlossen. \n Dieser Titel ist nun in Ihrem Musikrepertoire gespeichert." );
 		table.put( "screen.settings.facebook.displayComments.info", "Deezer erlauben, meine Kommentare auf meiner Pinnwand zu veröffentlichen" );
 		table.put( "menu.sharealbum", "Teilen" );
 		table.put( "popup.text.subscribingError", "Bei der nächsten Verbindung der Anwendung erhalten Sie auf Ihrem Deezer-Konto eine E-Mail, in der beschrieben wird, wie Sie die kostenlose Test-Periode aktivieren können. Die gleichen Informationen erhalten Sie ebenfalls auf der Website www.deezer.com unter der Rubrik 'Premium Abonnement'." );
 		table.put( "screen.settings.facebook.error.id", "Bei der Verbindung mit Ihrem Facebook-Profil ist ein Fehler aufgetreten." );
 		table.put( "network.error", "Verbindung mit Deezer.com ist gescheitert." );
 		table.put( "menu.context", "Optionen der Auswahl" );
 		table.put( "form.search.title", "Suchen:" );
 		table.put( "popup.action.continue", "Weiter" );
 		table.put( "live.popup.share.noFriends", "Keine Freunde verfügbar." );
 		table.put( "screen.settings.network.syncWifi.info", "Empfohlene Einstellung: ON" );
 		table.put( "popup.text.storage.biggest", "Die Anwendung hat einen externen Datenspeicher mit größerem verfügbarem Speicherplatz gefunden, als der zurzeit verwendete Datenspeicher. Möchten Sie den Speicherort ändern? Alle bereits gespeicherten Daten werden endgültig gelöscht." );
 		// stepone and steptwo repeat the wording of popup.text.database.expired and differ only in
 		// the final Schritt counter, 1/2 versus 2/2. The step numbers are fixed text, not slots.
 		table.put( "popup.text.database.update.puid.steptwo", "Aktualisierung der Anwendungsdaten. Dieser Vorgang kann mehrere Minuten dauern, bitte haben Sie etwas Geduld.\n\nSchritt 2/2" );
 		table.put( "softkey.quit", "Verlassen" );
 		table.put( "screen.artists.favorites.title", "Smartradio" );
 		table.put( "screen.myMusic.item.topCharts", "Top Charts" );
 		table.put( "network.error.offline", "Die Daten sind im Offline-Modus derzeit nicht verfügbar." );
 		table.put( "screen.welcome.title", "Willkommen" );
 		table.put( "popup.tips.downloadFeature.touchscreen.noWifi", "TIPP\nWählen Sie die Playlists, die Sie im Offline-Modus verwenden möchten. Sie werden heruntergeladen, sobald das App über eine Verbindung mit dem Mobilfunknetz verfügt.\nEine Internet-Flatrate für das Handy wird dringend empfohlen.\nSie haben die Möglichkeit, die aktuellen Downloads anzuhalten, um das Streaming zu verbessern." );
 		table.put( "menu.nowPlaying", "Aktueller Titel" );
 		// Last entry. When load returns, the table holds exactly the pairs put in this method,
 		// because the earlier clear removed everything that was there before.
 		table.put( "popup.text.music.selected", "Die von Ihnen gekauften Titel werden auf :\n{0} gespeichert" );
 	}
}
