/*
 * Fills a caller-supplied Hashtable with the Italian interface text, one entry per dotted message
 * key. The single method first empties the table and then inserts every key and value pair in one
 * fixed sequence. After it returns, the table holds exactly this language's entries and nothing
 * left over from an earlier load. Values are stored as finished text with their positional
 * placeholders such as {0} and {1} and their \n line breaks left in place. Filling those
 * placeholders, and choosing which key to show, is left to the code that reads the table.
 */
package dz.utils.lang;

import java.util.Hashtable;

/**
 * Has no fields and keeps no state between calls. Everything it produces goes into the table
 * passed to load, so one instance can be reused any number of times. Refilling the same table only
 * needs another call to load.
 */
public class Lang_IT implements LanguageLoader
	{
	/**
	 * Replaces the whole content of the given table with this language's catalogue. The parameter
	 * is a raw Hashtable, so keys and values go in as Object and a reader has to cast them back to
	 * String. A null table fails with NullPointerException at the clear call, before anything is
	 * written. The method is final, so a subclass cannot change which entries get loaded. Each
	 * Hashtable call is synchronized on its own, but the clear-then-fill sequence as a whole is
	 * not. Another thread reading during a load can therefore find keys still missing.
	 */
	public final void load(Hashtable hashtable)
		{
		// Clearing first is what makes a language switch complete. Without it, a key defined by a
		// previously loaded language but absent here would keep its old text, and the table would
		// mix two languages. It also means every key the reader needs must appear among the puts
		// below. A key dropped from this list makes Hashtable.get return null for it, not the text
		// from an earlier language.
		hashtable.clear();
		
		// The entry under the empty key is not screen text. It is a block of "name: value" header
		// lines in the gettext PO style, including a declared ISO-8859-1 charset and 8-bit
		// transfer encoding. Wrapping each literal in new String creates a separate String object
		// but does not affect lookup. Hashtable matches keys with equals and hashCode, so
		// get("popup.text.exit") called with a plain literal still finds the entry stored by the
		// next line.
		hashtable.put(new String(""),new String("Project-Id-Version: \nPOT-Creation-Date: \nPO-Revision-Date: \nLast-Translator: \nLanguage-Team: \nMIME-Version: 1.0\nContent-Type: text/plain; charset=iso-8859-1\nContent-Transfer-Encoding: 8bit\n"));
		// Inside a Java string literal, \' is simply an apostrophe, so the stored text reads
		// "dall'applicazione" with no backslash in it. The "sicuro/a" spelling puts the masculine
		// and feminine endings into one fixed string. The same text is therefore shown to every
		// user, whatever their gender.
		hashtable.put(new String("popup.text.exit"),new String("Sei sicuro/a di voler uscire dall\'applicazione?"));
		hashtable.put(new String("screen.main.item.music"),new String("Musica"));
		hashtable.put(new String("network.error.lowbattery"),new String("La connessione non \u00E8 riuscita. La batteria \u00E8 troppo debole per connettersi alla rete."));
		// {0} marks where the first argument supplied by the reader belongs. If it is replaced by
		// position with a playlist named Rock, the question ends "...eliminare la playlist 'Rock'
		// dalle tue preferite?". Translations must keep the same placeholder numbers as the other
		// languages, because the arguments are matched by index, not by wording.
		hashtable.put(new String("popup.text.deleteplaylistfavorite.confirm"),new String("Sei sicuro/a di voler eliminare la playlist \'{0}\' dalle tue preferite?"));
		// The singular and plural forms are separate keys even though Italian uses the same text
		// for both here. With a count of 3, either key would yield "3 Playlist". Choosing between
		// the two keys belongs to the reader, so both must stay present. Removing one would leave
		// that lookup returning null.
		hashtable.put(new String("label.playlist.single"),new String("{0} Playlist"));
		hashtable.put(new String("softkey.back"),new String("Indietro"));
		// Several keys share identical text, as with the three "Condividi" menu entries and the
		// various "Annulla" entries. Each key has its own value, so changing the wording under one
		// key does not change the others. A wording change meant for all of them has to be made at
		// every key.
		hashtable.put(new String("menu.shareplaylist"),new String("Condividi"));
		hashtable.put(new String("popup.mode.online"),new String("Online"));
		hashtable.put(new String("popup.text.storage.music.choose"),new String("L\'applicazione ha individuato pi\u00F9 periferiche di memorizzazione. Scegli la periferica da utilizzare per memorizzare la musica acquistata."));
		hashtable.put(new String("menu.playlist.action"),new String("Azioni sulla playlist"));
		hashtable.put(new String("form.password.title"),new String("Inserisci la tua password (rispettando le maiuscole):"));
		// Keys are grouped by their first segment (popup, screen, menu, softkey, network and so
		// on), but the Hashtable sees each key only as a whole string. Renaming a key here without
		// renaming it where it is looked up makes that lookup return null. Key order in this list
		// has no effect on lookups, since a Hashtable keeps no insertion order.
		hashtable.put(new String("popup.mode.text"),new String("Scegli la modalit\u00E0 di connessione dell\'applicazione Deezer"));
		// "brano/i" folds singular and plural into one word, so the same string serves any count.
		// A count of 1 gives "1 brano/i" and a count of 40 gives "40 brano/i". No plural selection
		// is needed by the reader for this key.
		hashtable.put(new String("screen.settings.store.credits"),new String("{0} brano/i"));
		hashtable.put(new String("screen.home.item.special"),new String("CONTENUTO SPECIALE"));
		hashtable.put(new String("screen.buylist.filter.tracks"),new String("Brani"));
		hashtable.put(new String("menu.albumPage"),new String("Scheda album"));
		hashtable.put(new String("popup.text.stop.streaming"),new String("Vuoi interrompere la lettura in corso per permettere il download?"));
		hashtable.put(new String("screen.settings.disk.change.info"),new String("Dati memorizzati su {0}"));
		hashtable.put(new String("info.myPlaylists.empty"),new String("Non hai nessuna playlist. Per crearne una, utilizza l\'opzione del menu \'Aggiungi alla playlist\' durante l\'ascolto di un brano."));
		hashtable.put(new String("screen.home.item.lowercase.mp3s"),new String("I miei MP3"));
		hashtable.put(new String("form.smartradio.title"),new String("Inserisci il nome di un artista:"));
		hashtable.put(new String("menu.recommend.deezer"),new String("Consiglia Deezer"));
		hashtable.put(new String("menu.downloadplaylist"),new String("Scarica la playlist"));
		hashtable.put(new String("screen.settings.facebook.logout.info"),new String("Non utilizzare Facebook con Deezer"));
		hashtable.put(new String("bb.noMemoryCard"),new String("Il funzionamento dell\'applicazione necessita di una scheda di memoria."));
		hashtable.put(new String("popup.mode.offline"),new String("Offline"));
		hashtable.put(new String("live.feed.friendAdded"),new String("{0} \u00E8 ora amico di"));
		hashtable.put(new String("popup.text.deletealbumfavorite.success"),new String(" \'{0}\' \u00E8 stato rimosso con successo dai tuoi album preferiti."));
		hashtable.put(new String("popup.action.quit"),new String("Esci"));
		hashtable.put(new String("popup.addingToPlaylist.title.retrievingPlaylists"),new String("Recupero delle playlist..."));
		hashtable.put(new String("network.error.nonetwork"),new String("La connessione non \u00E8 riuscita. Nessuna rete attualmente disponibile."));
		hashtable.put(new String("screen.settings.advanced.autoResumeMusic.title"),new String("Riprendi automaticamente lo ascolto dopo una chiamata o un sms"));
		hashtable.put(new String("screen.login.connecting"),new String("Connessione"));
		hashtable.put(new String("screen.login.email"),new String("E-mail"));
		hashtable.put(new String("storage.memoryCard"),new String("Scheda di memoria"));
		hashtable.put(new String("popup.text.deletealbumfavorite.confirm"),new String("Sei sicuro/a di voler eliminare \'{0}\' dai tuoi album preferiti?"));
		hashtable.put(new String("popup.text.nevershowagain"),new String("Non visualizzare pi\u00F9 questo messaggio"));
		hashtable.put(new String("screen.settings.disk.available.title"),new String("Spazio disponibile"));
		hashtable.put(new String("screen.settings.disk.empty.info"),new String("Elimina i dati Deezer"));
		hashtable.put(new String("network.firstConnectFailed"),new String("Errore di connessione alla rete. Verifica i parametri di connessione e riavvia."));
		hashtable.put(new String("error.outOfMemory"),new String("L\'applicazione Deezer verr\u00E0 chiusa. Chiudi tutte le altre applicazioni aperte e riavvia Deezer."));
		// The text after each \n begins with a space, and that space is stored as part of the
		// value. The second displayed line therefore starts one character in, unless the display
		// trims it.
		hashtable.put(new String("screen.buy.ask.orangemigration"),new String("Cliente dell\'ex music store di Orange?\n Fai clic su OK per trasferire cronologia e crediti su Deezer."));
		hashtable.put(new String("live.feed.notifier.label"),new String("Messaggio Deezer"));
		hashtable.put(new String("screen.settings.network.offline.info"),new String("Nessun accesso alla rete"));
		hashtable.put(new String("screen.radio.smartradio.title"),new String("Artisti"));
		hashtable.put(new String("softkey.menu"),new String("Menu"));
		hashtable.put(new String("screen.login.connect"),new String("Accedi"));
		hashtable.put(new String("menu.deletealbum"),new String("Elimina album"));
		hashtable.put(new String("menu.goTo"),new String("Vai a..."));
		hashtable.put(new String("popup.text.logout"),new String("Sei sicuro/a di volerti disconnettere?"));
		hashtable.put(new String("menu.artistPage"),new String("Scheda artista"));
		hashtable.put(new String("popup.text.welcome.sentence.unlimitedDataPlan"),new String("Si consiglia di utilizzare un piano di connessione in mobilit\u00E0 per Internet di tipo illimitato."));
		hashtable.put(new String("screen.main.title"),new String("Home"));
		hashtable.put(new String("popup.text.serverError"),new String("Si \u00E8 verificato un errore del server."));
		hashtable.put(new String("screen.settings.advanced.title"),new String("Impostazioni avanzate"));
		hashtable.put(new String("popup.text.storage.selected"),new String("I dati dell\'applicazione Deezer saranno memorizzati su:\n {0}"));
		// This welcome text uses \n\n as paragraph breaks and places {0} on a line of its own
		// between the feature description and the closing greeting. Because a \n sits on each side
		// of the placeholder, whatever text is put in always appears as a separate line. The
		// figures inside the sentence are fixed text, not arguments.
		hashtable.put(new String("popup.text.welcome.free"),new String("Benvenuto nell\'applicazione Deezer,\n\nQuesta versione ti permette di ascoltare gratuitamente le radio Deezer e la smartradio, una radio intelligente che si adatta ai tuoi gusti.\nPuoi inoltre scoprire le altre funzionalit\u00E0 dell\'applicazione Deezer in modalit\u00E0 30 secondi: cerca tra 10 milioni di brani, ascolta e scarica la tua musica (playlist, album preferiti)...\n{0}\nBuon ascolto!"));
		hashtable.put(new String("playlist.created"),new String("creata da {0}"));
		hashtable.put(new String("popup.text.addingToPlaylist"),new String("Aggiunta in corso..."));
		hashtable.put(new String("screen.pageArtist.biography.born"),new String("Nato il"));
		hashtable.put(new String("network.error.lowsignal"),new String("La connessione non \u00E8 riuscita. Il segnale di rete \u00E8 troppo debole."));
		hashtable.put(new String("popup.text.deleteplaylist.error"),new String("L\'eliminazione della playlist \'{0}\' non \u00E8 riuscita!"));
		hashtable.put(new String("screen.login.email.tip"),new String("E-mail"));
		// The value consists only of {0}. The displayed text is exactly the argument supplied, so
		// this entry is the same in every language, and an empty argument shows nothing.
		hashtable.put(new String("screen.settings.other.language.value"),new String("{0}"));
		hashtable.put(new String("screen.buy.error.getbuylist"),new String("Impossibile ottenere l\'elenco dei tuoi brani acquistati dal Deezer Store. \n Riprova pi\u00F9 tardi."));
		hashtable.put(new String("screen.home.item.settings"),new String("OPZIONI"));
		hashtable.put(new String("screen.search.text.smartradio"),new String("Inserisci il nome di un artista:"));
		hashtable.put(new String("share.method.deezer"),new String("Deezer"));
		hashtable.put(new String("popup.action.orange.return"),new String("Ritorna su Deezer"));
		hashtable.put(new String("screen.buy.error.downloadtrack"),new String("Impossibile scaricare {0}.\n Riprova pi\u00F9 tardi."));
		// The same opening sentence appears here and again, with a "fase 1/2" or "fase 2/2" suffix
		// after a blank line, under the two database-update step keys. The three values are
		// independent copies, so rewording the shared sentence has to be done in all three to keep
		// the messages consistent.
		hashtable.put(new String("popup.text.database.expired"),new String("\u00C8 in corso l\'aggiornamento dei dati dell\'applicazione. Questa operazione pu\u00F2 richiedere alcuni minuti. Ti preghiamo di attendere."));
		hashtable.put(new String("screen.myMusic.item.friendsPlaylists"),new String("Le playlist dei miei amici"));
		hashtable.put(new String("screen.settings.facebook.error.login"),new String("Impossibile identificarsi su Facebook. \n Riprova pi\u00F9 tardi"));
		hashtable.put(new String("screen.settings.facebook.displayCurrentMusic.info"),new String("Autorizza Deezer a pubblicare nella mia bacheca la musica che ascolto"));
		hashtable.put(new String("popup.action.later"),new String("Pi\u00F9 tardi"));
		hashtable.put(new String("screen.news.title"),new String("Attualit\u00E0"));
		hashtable.put(new String("screen.home.item.premium"),new String("PREMIUM +"));
		hashtable.put(new String("screen.settings.account.offer.title"),new String("Offerta"));
		hashtable.put(new String("popup.text.deleteplaylistfavorite.success"),new String(" \'{0}\' \u00E8 stato rimosso con successo dalle playlist dei tuoi amici."));
		hashtable.put(new String("edittext.cancel"),new String("Annulla"));
		hashtable.put(new String("share.method.other"),new String("Altra applicazione"));
		hashtable.put(new String("screen.settings.other.advancedSettings.title"),new String("Impostazioni avanzate"));
		hashtable.put(new String("menu.shareplaylist.friends"),new String("Condividi su Deezer"));
		hashtable.put(new String("screen.radio.smartradio.search.tip"),new String("Cerca una SmartRadio"));
		hashtable.put(new String("screen.home.item.playlists"),new String("PLAYLIST"));
		// Two placeholders appear, each used once. Filled by position with the values A and B, the
		// first sentence ends "...selezionare l'opzione 'A' o 'B'.". The recommendation in the
		// second sentence is fixed text and takes no argument.
		hashtable.put(new String("popup.tips.download.willStartWhen.noSuspend"),new String("Per avviare il download, selezionare l\'opzione \'{0}\' o \'{1}\'.\nSi consiglia l\'utilizzo di una connessione WiFi o di un piano di connessione in mobilit\u00E0 per Internet di tipo \'illimitato\'."));
		hashtable.put(new String("popup.text.deleting"),new String("Eliminazione in corso..."));
		hashtable.put(new String("screen.playlists.title"),new String("Le mie playlist"));
		// The limit of 5 track changes per hour is written into the text, and only the minutes
		// remaining arrive through {0}. With 12 the last line reads "Potrai cambiare nuovamente
		// brano tra 12 min.". If the limit enforced elsewhere changes, this sentence does not
		// follow it automatically.
		hashtable.put(new String("popup.text.smartradio.limit"),new String("La smartradio consente solamente 5 cambi di brani ogni ora.\nPotrai cambiare nuovamente brano tra {0} min."));
		hashtable.put(new String("screen.myMusic.title"),new String("La mia musica"));
		hashtable.put(new String("screen.settings.store.title"),new String("Acquista degli MP3"));
		hashtable.put(new String("softkey.cancel"),new String("Annulla"));
		hashtable.put(new String("popup.text.createPlaylist.error.double"),new String("Questa playlist esiste gi\u00E0."));
		hashtable.put(new String("screen.pageArtist.biography"),new String("Biografia"));
		hashtable.put(new String("screen.settings.facebook.displayEvaluations.info"),new String("Autorizza Deezer a pubblicare i miei consigli nella mia bacheca"));
		hashtable.put(new String("screen.welcome.button.prev"),new String("Indietro"));
		hashtable.put(new String("screen.pageAlbum.track"),new String("brano"));
		hashtable.put(new String("menu.playOrPause"),new String("Riprendi / Pausa"));
		hashtable.put(new String("word.minutes"),new String("minuti"));
		hashtable.put(new String("popup.action.help"),new String("Aiuto"));
		hashtable.put(new String("screen.settings.store.musicFolder.change.info"),new String("Modifica il percorso di download della musica acquistata nello store."));
		hashtable.put(new String("screen.myMusic.item.mp3"),new String("I miei MP3"));
		hashtable.put(new String("menu.track.action"),new String("Azioni sulla traccia"));
		// {0} takes the number of tracks and {1} whatever end value the reader supplies. With 10
		// and X the text reads "10 brano/i valido/i fino al X". The "/i" endings let one string
		// cover both singular and plural counts.
		hashtable.put(new String("screen.settings.store.credits.until"),new String("{0} brano/i valido/i fino al {1}"));
		hashtable.put(new String("popup.text.removeFromPlaylist.error"),new String("L\'eliminazione di \'{0}\' dalla playlist \'{1}\' non \u00E8 riuscita!"));
		hashtable.put(new String("screen.settings.facebook.error.dz_already_linked"),new String("Al tuo account Deezer \u00E8 collegato un altro account Facebook. \nModifica il tuo profilo su Deezer.com"));
		hashtable.put(new String("word.days"),new String("giorni"));
		hashtable.put(new String("screen.home.item.lowercase.buylist"),new String("i miei acquisti"));
		// The two placeholders name the buttons the user should press, first the one that opens
		// the download screen and then the confirming one. The sentence order must stay as it is
		// in any rewording, because {0} and {1} are bound by index, not by where they appear in
		// the text.
		hashtable.put(new String("popup.tips.download.info"),new String("Il download delle tue playlist e dei tuoi album preferiti ti permette di ascoltarli in qualsiasi momento, anche senza connessione WiFi o 3G. Fai clic sul tasto \'{0}\', seleziona le playlist o gli album che desideri ascoltare e fai clic su \'{1}\'. Il download inizier\u00E0 non appena l\'applicazione sar\u00E0 connessa. Consigliamo di mettere il dispositivo sotto carica durante i download."));
		hashtable.put(new String("live.feed.playlistFan"),new String("{0} \u00E8 diventato fan della playlist"));
		hashtable.put(new String("popup.text.addplaylistfavorite.alreadyfavorite"),new String(" \'{0}\' \u00E8 gi\u00E0 stato aggiunto alle tue playlist preferite."));
		hashtable.put(new String("screen.settings.facebook.title"),new String("Facebook"));
		// {0} receives how long remains before the check is due, a value the reader builds, for
		// instance from a number and one of the word.minutes, word.hours or word.days entries. The
		// connection types listed in the second sentence are fixed text.
		hashtable.put(new String("popup.text.licenceExpiration.warning"),new String("Per verificare il tuo abbonamento e permetterti di continuare a utilizzare i servizi Deezer sul tuo cellulare, l\'applicazione dovr\u00E0 connettersi alla rete entro {0}.\nBasta connettere l\'applicazione per qualche secondo in modalit\u00E0 WiFi/3G/Edge per effettuare la verifica ora."));
		hashtable.put(new String("screen.radio.smartradio.search.button"),new String("Cerca"));
		hashtable.put(new String("screen.home.item.radios"),new String("RADIO"));
		hashtable.put(new String("live.feed.artistFan"),new String("{0} \u00E8 ora fan dell\'artista"));
		hashtable.put(new String("live.feed.albumFan"),new String("{0} \u00E8 ora fan dell\'album"));
		hashtable.put(new String("popup.action.cancel"),new String("Annulla"));
		hashtable.put(new String("blackberry.urlhandler.menuitem"),new String("Apri con Deezer"));
		hashtable.put(new String("screen.settings.facebook.displayCurrentMusic.title"),new String("Visualizza la mia musica nella mia bacheca"));
		// The version number comes from the argument, so this entry never needs editing when the
		// version changes. With 4.1, for example, it shows "Versione 4.1".
		hashtable.put(new String("screen.settings.other.deezerInfo.title"),new String("Versione {0}"));
		hashtable.put(new String("popup.tips.download.click.albums"),new String("Seleziona gli album che desideri scaricare e fai clic sul tasto \'{0}\'. Il logo verde indicher\u00E0 che il download del tuo album \u00E8 in corso. Consigliamo di mettere il dispositivo sotto carica durante i download."));
		hashtable.put(new String("popup.daemon.error"),new String("Il modulo nativo ha riscontrato un problema, impedendo l\'avvio dell\'applicazione.\nSi consiglia di riavviare il dispositivo e quindi di riavviare l\'applicazione.\nSe il problema persiste, reinstallare l\'applicazione da http://m.deezer.com."));
		hashtable.put(new String("bb.massStorageMode"),new String("L\'applicazione cesser\u00E0 perch\u00E9 non pu\u00F2 funzionare il quanto il dispositivo \u00E8 connesso ad un computer in modalit\u00E0 \'memoria di massa\'."));
		hashtable.put(new String("popup.action.yes"),new String("S\u00EC"));
		hashtable.put(new String("screen.settings.facebook.displayEvaluations.title"),new String("Pubblica i miei consigli"));
		hashtable.put(new String("screen.settings.facebook.dialog.logout"),new String("Sei sicuro di non voler pi\u00F9 utilizzare il tuo account Facebook in Deezer?"));
		hashtable.put(new String("screen.settings.other.help.title"),new String("Aiuto online"));
		hashtable.put(new String("screen.settings.network.offline.title"),new String("Modalit\u00E0 offline"));
		// Each tip variant starts with "SUGGERIMENTO\n", so the heading is part of the value and
		// shows as the first line. popup.tips.title holds the same word separately, for screens
		// that show the heading apart from the body.
		hashtable.put(new String("popup.tips.downloadFeature.noTouchscreen.noWifi"),new String("SUGGERIMENTO\nLe playlist e gli album saranno scaricati non appena l\'applicazione sar\u00E0 connessa alla rete mobile.\nSi consiglia di utilizzare un piano di connessione in mobilit\u00E0 per Internet di tipo \'illimitato\'.\n\u00C8 disponibile un\'opzione che permette di sospendere i download per favorire lo streaming."));
		hashtable.put(new String("popup.tips.downloadFeature.touchscreen.noMobileNetwork"),new String("SUGGERIMENTO\nSeleziona le playlist che desideri ritrovare in modalit\u00E0 offline. Saranno scaricate non appena l\'applicazione sar\u00E0 connessa via Wi Fi."));
		hashtable.put(new String("menu.unsynchronizealbum"),new String("Desincronizza l\'album"));
		hashtable.put(new String("screen.home.item.lowercase.albums"),new String("Album"));
		hashtable.put(new String("screen.settings.network.syncMobNet.info"),new String("Valore consigliato: OFF"));
		hashtable.put(new String("screen.settings.facebook.login.title"),new String("Accedi a Facebook"));
		hashtable.put(new String("popup.text.subscribingAskConnect"),new String("Per inviarti l\'e-mail in cui viene descritto come usufruire del periodo di prova gratuita, l\'applicazione deve temporaneamente connettersi alla rete."));
		hashtable.put(new String("screen.main.item.radios"),new String("Radio"));
		hashtable.put(new String("share.method.bbm"),new String("Blackberry Messenger"));
		hashtable.put(new String("popup.tips.download.willStartWhen.wifi"),new String("Il download inizier\u00E0 non appena l\'applicazione sar\u00E0 connessa in modalit\u00E0 WiFi."));
		hashtable.put(new String("screen.settings.title"),new String("Opzioni"));
		hashtable.put(new String("screen.settings.facebook.error.link"),new String("Impossibile collegare il tuo account Facebook al tuo account Deezer. \n Riprova pi\u00F9 tardi."));
		hashtable.put(new String("info.artist.noRelated"),new String("Nessun artista simile trovato."));
		hashtable.put(new String("popup.text.storage.wrong"),new String("Il dispositivo di memorizzazione precedentemente utilizzato sembra esser stato rimosso. Vuoi utilizzare un altro dispositivo? Tutti i dati precedentemente memorizzati saranno eliminati definitivamente."));
		hashtable.put(new String("screen.news.category.albumTopCharts"),new String("TOP CHART"));
		hashtable.put(new String("screen.pageArtist.text.items.more"),new String("trovati"));
		hashtable.put(new String("screen.settings.account.title"),new String("Account"));
		hashtable.put(new String("screen.myMusic.item.favorites"),new String("Album preferiti"));
		hashtable.put(new String("no.data"),new String("Nessun elemento da visualizzare"));
		hashtable.put(new String("popup.action.retry"),new String("Riprova"));
		hashtable.put(new String("menu.settings"),new String("Opzioni"));
		hashtable.put(new String("popup.action.share"),new String("Condividi"));
		hashtable.put(new String("screen.main.footer.facebook"),new String("Facebook + Deezer = Social Music"));
		hashtable.put(new String("popup.text.askTrackRemoval"),new String("Eliminare \'{0}\' dalla playlist?"));
		hashtable.put(new String("word.hours"),new String("ore"));
		hashtable.put(new String("menu.main"),new String("Home"));
		// The value starts with a space. It is ready to be appended directly after preceding text,
		// such as a product or offer name, with the separator already included. The same applies
		// to the other offer entries that begin with a space.
		hashtable.put(new String("offer.orange.premium"),new String(" musica premium Deezer"));
		hashtable.put(new String("menu.downloadalbum"),new String("Scarica l\'album"));
		hashtable.put(new String("screen.home.footer.notrack"),new String("Nessuna lettura in corso"));
		hashtable.put(new String("artist.unknown"),new String("Artista sconosciuto"));
		hashtable.put(new String("popup.text.fileError"),new String("L\'applicazione Deezer non ha abbastanza memoria a disposizione sul dispositivo o sulla scheda di memoria. Elimina dei file (foto, applicazioni, ?) per liberare dello spazio, oppure installa una scheda di memoria."));
		hashtable.put(new String("screen.home.item.lowercase.news"),new String("News"));
		hashtable.put(new String("menu.removeFromPlaylist"),new String("Elimina dalla playlist"));
		hashtable.put(new String("textinput.tips.edition"),new String("Fai clic per modificare"));
		hashtable.put(new String("popup.text.onLIne.noNetwork"),new String("L\'applicazione Deezer passer\u00E0 in modalit\u00E0 online non appena la qualit\u00E0 di ricezione della rete lo permetter\u00E0."));
		hashtable.put(new String("screen.home.item.lowercase.radios"),new String("Radio"));
		hashtable.put(new String("popup.text.cacheEmptyUserConfirmation"),new String("Sei sicuro di voler cancellare tutti i dati scaricati?"));
		hashtable.put(new String("popup.tips.downloadFeature.touchscreen"),new String("SUGGERIMENTO\nSeleziona le playlist che desideri ritrovare in modalit\u00E0 offline. Esse saranno scaricate non appena l\'applicazione sar\u00E0 connessa via Wi Fi. Il download mediante la rete mobile pu\u00F2 essere attivato dalle opzioni."));
		hashtable.put(new String("screen.player.subscription.text"),new String("Estratto di 30 secondi"));
		hashtable.put(new String("screen.search.title"),new String("Cerca"));
		hashtable.put(new String("screen.page.random"),new String("Casuale"));
		hashtable.put(new String("screen.settings.other.deezerInfo.value"),new String("Copyright 2006-2011 - Deezer.com"));
		hashtable.put(new String("popup.text.copying"),new String("Migrazione dei dati in corso..."));
		hashtable.put(new String("screen.topcharts.title"),new String("Top Chart"));
		hashtable.put(new String("menu.track.download"),new String("Scarica il brano"));
		hashtable.put(new String("menu.player"),new String("Vai al lettore"));
		hashtable.put(new String("screen.settings.network.syncGeneric.title"),new String("Autorizza i download"));
		hashtable.put(new String("menu.sharetrack.friends"),new String("Condividi su Deezer"));
		hashtable.put(new String("screen.settings.network.syncWifi.title"),new String("Scarica via WiFi"));
		hashtable.put(new String("screen.radio.list.title"),new String("Webradio"));
		hashtable.put(new String("popup.daemon.error.title"),new String("Errore"));
		hashtable.put(new String("popup.tips.downloadFeature.noTouchscreen.noMobileNetwork"),new String("SUGGERIMENTO\nLe playlist e gli album saranno scaricati non appena l\'applicazione sar\u00E0 connessa via Wi Fi."));
		hashtable.put(new String("screen.news.category.selection"),new String("SELEZIONE"));
		hashtable.put(new String("menu.addAlbumToFavorite"),new String("Aggiungi ai preferiti"));
		hashtable.put(new String("screen.search.track"),new String("Brano"));
		hashtable.put(new String("screen.settings.other.title"),new String("Altro"));
		hashtable.put(new String("menu.sharetrack"),new String("Condividi"));
		hashtable.put(new String("screen.welcome.button.skip"),new String("Tralascia"));
		hashtable.put(new String("screen.pageArtist.discography"),new String("Discografia"));
		hashtable.put(new String("popup.text.welcome.noOffer"),new String("Benvenuto!\n\nL\'applicazione Deezer ti permette di accedere gratuitamente alle radio Deezer e alla smartradio.\nLe altre funzionalit\u00E0 dell\'applicazione non sono ancora disponibili nel paese in cui ti trovi. Ti terremo informato sulla disponibilit\u00E0 dell\'offerta Premium + nel tuo paese.\n\nBuon ascolto!"));
		hashtable.put(new String("popup.action.allow"),new String("Autorizza"));
		// The plural " tracce" here and the singular " brano" under track.label both start with a
		// space. Appending either one to a bare number gives readable text, for example 7 followed
		// by " tracce" gives "7 tracce".
		hashtable.put(new String("tracks.label"),new String(" tracce"));
		hashtable.put(new String("screen.radio.smartradio.favourites"),new String("Artisti preferiti"));
		hashtable.put(new String("screen.myMusic.item.playlists"),new String("Le mie playlist"));
		hashtable.put(new String("screen.settings.store.refresh.error"),new String("Impossibile ottenere il numero di crediti rimanenti.\n Prova di nuovo"));
		hashtable.put(new String("popup.text.cacheEmptyConfirmation"),new String("Tutti i dati scaricati sono stati eliminati."));
		hashtable.put(new String("popup.text.cacheFull"),new String("Hai raggiunto la capacit\u00E0 massima del tuo dispositivo di memorizzazione. Per continuare il download in corso, elimina delle playlist o degli album scaricati."));
		hashtable.put(new String("form.newPlaylist.title"),new String("Inserisci il nome di una nuova playlist:"));
		// The \n\n pair leaves an empty line between the two paragraphs of this notice. Both
		// paragraphs are fixed text with no placeholders, so no arguments are expected.
		hashtable.put(new String("live.stream.limit"),new String("Il tuo account Deezer \u00E8 attualmente in uso su un altro dispositivo.\n\nIl tuo account Deezer \u00E8 strettamente personale e pu\u00F2 essere utilizzato in modalit\u00E0 di ascolto su un solo dispositivo alla volta."));
		hashtable.put(new String("popup.text.createPlaylist"),new String("Scegli il nome di una playlist:"));
		hashtable.put(new String("popup.text.createPlaylist.error.invalid"),new String("Il nome di questa playlist non \u00E8 valido."));
		hashtable.put(new String("screen.login.register.label"),new String("Registrati gratuitamente:"));
		hashtable.put(new String("screen.welcome.button.next"),new String("Avanti"));
		hashtable.put(new String("menu.shareartist.friends"),new String("Condividi su Deezer"));
		hashtable.put(new String("popup.text.storage.change"),new String("Cambiando dispositivo di memorizzazione, tutti i dati dell\'applicazione saranno eliminati definitivamente. Continuare?"));
		hashtable.put(new String("store.p3t.wallet.name"),new String("Pass 3 brani"));
		hashtable.put(new String("popup.text.empty.playlistCreation.error"),new String("La creazione della playlist \'{0}\' non \u00E8 riuscita!"));
		hashtable.put(new String("popup.text.subscribingNoOffer"),new String("L\'offerta Deezer Premium +, grazie alla quale \u00E8 possibile ascoltare e scaricare tutta la tua musica sul tuo dispositivo mobile, non \u00E8 ancora disponibile nel tuo paese.\n\nTi informeremo non appena sar\u00E0 disponibile."));
		hashtable.put(new String("screen.home.item.lowercase.premium"),new String("Premium +"));
		hashtable.put(new String("popup.text.filesystem.init"),new String("\u00C8 in corso l\'inizializzazione del file system. Questa operazione pu\u00F2 richiedere alcuni minuti. Ti preghiamo di attendere."));
		hashtable.put(new String("popup.text.database.update.puid.stepone"),new String("\u00C8 in corso l\'aggiornamento dei dati dell\'applicazione. Questa operazione pu\u00F2 richiedere alcuni minuti. Ti preghiamo di attendere.\n\nfase 1/2"));
		hashtable.put(new String("form.email.title"),new String("Inserisci la tua e-mail:"));
		hashtable.put(new String("screen.settings.disk.change.title"),new String("Cambia memoria"));
		hashtable.put(new String("screen.home.item.mp3s"),new String("I MIEI MP3"));
		hashtable.put(new String("popup.action.close"),new String("Chiudi"));
		hashtable.put(new String("screen.settings.facebook.logout.title"),new String("Non identificarsi pi\u00F9 attraverso Facebook"));
		hashtable.put(new String("error.outOfMemory.title"),new String("Memoria insufficiente"));
		hashtable.put(new String("popup.text.stop.download"),new String("Vuoi interrompere il download in corso per permettere la lettura del brano? \u00C8 possibile riattivare il download dallo schermo delle opzioni."));
		hashtable.put(new String("popup.text.playlistCreation.success"),new String("La playlist \'{0}\' \u00E8 stata creata con successo."));
		hashtable.put(new String("live.feed.share"),new String("{0} consiglia"));
		hashtable.put(new String("live.popup.share.retrievingFriends"),new String("Recupera amici?"));
		hashtable.put(new String("offer.free"),new String("Gratis"));
		hashtable.put(new String("popup.text.wronglogin"),new String("Dati di accesso non validi.\n\nHai dimenticato la password?\nPer reimpostare la password, fai clic sul link \'Hai dimenticato la password?\'"));
		hashtable.put(new String("popup.text.deleteplaylist.confirm"),new String("Sei sicuro/a di voler eliminare definitivamente la playlist \'{0}\'?"));
		hashtable.put(new String("menu.sharealbum.friends"),new String("Condividi su Deezer"));
		hashtable.put(new String("screen.home.item.news"),new String("NEWS"));
		hashtable.put(new String("screen.search.all"),new String("Tutto"));
		hashtable.put(new String("info.search.noTrack"),new String("Nessun brano trovato per \'{0}\'."));
		// The first argument and then the second are set into "In ascolto: {0} di {1}". With A and
		// B it shows "In ascolto: A di B". Swapping the arguments would swap them in the sentence,
		// because nothing in the value marks which is which.
		hashtable.put(new String("screen.radio.webradios.onair"),new String("In ascolto: {0} di {1}"));
		hashtable.put(new String("screen.login.noaccount.label"),new String("Nessun account Deezer?"));
		hashtable.put(new String("screen.buylist.title"),new String("I miei acquisti"));
		hashtable.put(new String("screen.favoritealbums.title"),new String("Album preferiti"));
		hashtable.put(new String("menu.quit"),new String("Esci"));
		hashtable.put(new String("screen.login.title"),new String("Account Deezer.com"));
		hashtable.put(new String("live.feed.comment"),new String("{0} ha lasciato un commento su"));
		hashtable.put(new String("screen.search.album"),new String("Album"));
		hashtable.put(new String("popup.text.unlinkingDetails"),new String("Il tuo account \u00E8 gi\u00E0 collegato a due altri dispositivi mobili.\nSe desideri associare il tuo account al dispositivo attualmente in uso, visita il sito \nwww.deezer.com\nda un computer.\nNella sezione La mia offerta, alla voce I tuoi dispositivi connessi, elimina il dispositivo che desideri disconnettere.\nRiavvia quindi l\'applicazione dal tuo dispositivo mobile in modalit\u00E0 \'Online\'."));
		hashtable.put(new String("popup.tips.download.willStartWhen.network"),new String("Il download inizier\u00E0 non appena l\'applicazione sar\u00E0 connessa in modalit\u00E0 WiFi.\n\u00C8 comunque possibile effettuare il download mediante la rete 3G o Edge attivando l\'opzione \'{0}\'.\nIn tal caso, si consiglia di utilizzare un piano di connessione in mobilit\u00E0 per Internet di tipo \'illimitato\'."));
		hashtable.put(new String("screen.pageAlbum.sameArtist"),new String("Dello stesso artista"));
		hashtable.put(new String("popup.tips.downloadFeature.noTouchscreen"),new String("SUGGERIMENTO\nLe playlist e gli album saranno scaricati non appena l\'applicazione sar\u00E0 connessa via Wi Fi. Il download mediante la rete mobile pu\u00F2 essere attivato dalle opzioni."));
		hashtable.put(new String("label.playlist.plural"),new String("{0} Playlist"));
		hashtable.put(new String("popup.text.addplaylistfavorite.error"),new String("L\'aggiunta di \'{0}\' alle playlist dei tuoi amici non \u00E8 riuscita!"));
		hashtable.put(new String("popup.text.deviceAlreadyLinked"),new String("Il tuo account \u00E8 gi\u00E0 collegato ad altri due dispositivi.\nLe funzionalit\u00E0 Premium + non saranno disponibili sull\'apparecchio attualmente in uso."));
		hashtable.put(new String("menu.addToPlaylist"),new String("Aggiungi a una playlist"));
		hashtable.put(new String("menu.pause"),new String("Pausa"));
		// Two arguments are joined by a spaced hyphen. With X and Y the message reads "Download di
		// X - Y non riuscito. Riprova più tardi.". The success notice a few entries below uses the
		// same "{0} - {1}" layout.
		hashtable.put(new String("screen.buy.notifier.failed.downloadtrack"),new String("Download di {0} - {1} non riuscito. Riprova pi\u00F9 tardi."));
		hashtable.put(new String("screen.pageArtist.more"),new String("Visualizza di pi\u00F9"));
		hashtable.put(new String("popup.text.deletealbumfavorite.error"),new String("La rimozione di \'{0}\' dai tuoi album preferiti non \u00E8 riuscita!"));
		hashtable.put(new String("screen.settings.account.user.value"),new String("{0}"));
		hashtable.put(new String("screen.buylist.filter.artists"),new String("Artisti"));
		hashtable.put(new String("info.search.noSmartRadio"),new String("Nessuna smartradio disponibile per  \'{0}\'."));
		hashtable.put(new String("screen.settings.facebook.login.info"),new String("Utilizza Facebook con Deezer"));
		hashtable.put(new String("screen.settings.account.user.title"),new String("Utente"));
		hashtable.put(new String("screen.pageAlbum.tracks"),new String("brani"));
		hashtable.put(new String("popup.tips.smartradio"),new String("La smartradio Deezer \u00E8 una radio creata a partire dall\'artista selezionato. Essa propone di ascoltare dei brani di questo artista e di artisti simili."));
		hashtable.put(new String("menu.createPlaylist"),new String("Crea una playlist"));
		hashtable.put(new String("info.friendsPlaylists.empty"),new String("Non hai nessuna playlist di amici."));
		hashtable.put(new String("screen.settings.network.title"),new String("Rete"));
		hashtable.put(new String("screen.settings.store.musicFolder.change.title"),new String("Cambia cartella"));
		hashtable.put(new String("screen.buylist.filter.recents"),new String("Recenti"));
		// Both placeholders are followed by a literal " MB", so the reader passes bare numbers.
		// Filled with 120 and 512, the text reads "120 MB / 512 MB". Passing values that already
		// include a unit would print it twice.
		hashtable.put(new String("screen.settings.disk.available.value"),new String("{0} MB / {1} MB"));
		hashtable.put(new String("screen.buy.notifier.success.downloadtrack"),new String("Download di {0} - {1} riuscito."));
		// The two arguments form "first (second)". With A and B the text is "A (B)". Nothing else
		// is added, so the wording comes entirely from the reader.
		hashtable.put(new String("screen.settings.account.offer.value"),new String("{0} ({1})"));
		hashtable.put(new String("screen.home.item.lowercase.comunity"),new String("Community"));
		// This key is present with an empty value. A lookup finds the entry and gets a zero-length
		// string, which differs from a missing key: Hashtable.get returns null for a missing key.
		hashtable.put(new String("popup.text.licenceExpiration.warning.spanStart"),new String(""));
		hashtable.put(new String("popup.text.subscribing"),new String("Ti \u00E8 stata inviata un\'e-mail all\'indirizzo dell\'account Deezer indicandoti come procedere per usufruire del periodo di prova gratuita. In alternativa, puoi visitare il sito www.deezer.com, sezione \'Abbonamento Premium\'."));
		hashtable.put(new String("screen.pageAlbum.chronic"),new String("Recensione"));
		hashtable.put(new String("screen.userFeed.title"),new String("Attivit\u00E0 recenti"));
		hashtable.put(new String("popup.action.more"),new String("Per saperne di pi\u00F9"));
		hashtable.put(new String("screen.radio.webradios.title"),new String("Generi"));
		hashtable.put(new String("storage.total"),new String("Totale:"));
		hashtable.put(new String("share.method.title"),new String("Condividi su"));
		hashtable.put(new String("popup.text.addplaylistfavorite.success"),new String(" La playlist \'{0}\' \u00E8 stata aggiunta con successo."));
		hashtable.put(new String("screen.player.subscription.button"),new String("Ascolta il brano completo"));
		hashtable.put(new String("popup.text.addalbumfavorite.error"),new String("L\'aggiunta di \'{0}\' ai tuoi album preferiti non \u00E8 riuscita!"));
		hashtable.put(new String("screen.pageArtist.biography.nationality"),new String("Nazionalit\u00E0"));
		hashtable.put(new String("screen.home.item.lowercase.playlists"),new String("Playlist"));
		hashtable.put(new String("screen.search.artist"),new String("Artista"));
		// {0} is placed directly before "Per un utilizzo ottimale" with no space or line break in
		// between. Any text the reader inserts there must bring its own trailing separator, or the
		// two run together.
		hashtable.put(new String("popup.text.welcome.premium"),new String("Benvenuto nell\'universo \nDeezer Premium +!\n\nIl tuo abbonamento ti permette di accedere a tutta la tua musica senza limiti: cerca i brani, scarica le tue playlist, ascolta con o senza connessione WiFi/3G/Edge...\n\n{0}Per un utilizzo ottimale, scarica ora le tue playlist e i tuoi album preferiti!\n\nBuon ascolto..."));
		hashtable.put(new String("screen.login.password"),new String("Password"));
		hashtable.put(new String("live.feed.createPlaylist"),new String("{0} ha creato una playlist"));
		hashtable.put(new String("live.popup.share.title"),new String("Condividi con"));
		hashtable.put(new String("popup.action.orange.link"),new String("Collega al mio account"));
		hashtable.put(new String("screen.settings.account.logout.info"),new String("Cambia utente"));
		hashtable.put(new String("offer.premium"),new String("Premium+"));
		hashtable.put(new String("store.deezer.wallet.name"),new String("Credito/i rimanente/i"));
		// "{0} album" needs no plural form because the Italian noun is the same for one album and
		// for several. 1 gives "1 album" and 12 gives "12 album".
		hashtable.put(new String("live.feed.info.albumCount"),new String("{0} album"));
		hashtable.put(new String("storage.free"),new String("Libero:"));
		hashtable.put(new String("screen.home.item.comunity"),new String("COMMUNITY"));
		hashtable.put(new String("popup.text.deleteplaylist.success"),new String("La playlist \'{0}\' \u00E8 stata eliminata con successo."));
		hashtable.put(new String("network.error.offline.question"),new String("Vuoi passare alla modalit\u00E0 online utilizzando le opzioni?"));
		hashtable.put(new String("screen.settings.store.refresh.info"),new String("Aggiorna il numero di crediti rimanenti negli store."));
		// The singular key here and the plural key a few entries below both hold "radio", the same
		// invariant noun, so either key yields the same text after a count.
		hashtable.put(new String("screen.radio.webradios.radio.singular"),new String("radio"));
		hashtable.put(new String("screen.login.forgot.password"),new String("Hai dimenticato la password?"));
		hashtable.put(new String("menu.subscription"),new String("Sblocca il limite di 30 sec"));
		// With 300 and 25, the text reads "300 MB (25%)". The percent sign is literal text, so the
		// reader passes a plain number for {1}, not one already formatted as a percentage.
		hashtable.put(new String("screen.settings.disk.used.value"),new String("{0} MB ({1}%)"));
		hashtable.put(new String("menu.deleteplaylist"),new String("Elimina la playlist"));
		hashtable.put(new String("menu.play"),new String("Riprendi"));
		hashtable.put(new String("info.playlist.empty"),new String("Questa playlist \u00E8 vuota."));
		hashtable.put(new String("language.english"),new String("Inglese"));
		hashtable.put(new String("action.delete"),new String("Elimina"));
		hashtable.put(new String("track.label"),new String(" brano"));
		hashtable.put(new String("screen.radio.webradios.radio.plural"),new String("radio"));
		// The leading space is part of the unit. Concatenating it after a size such as 512 gives
		// "512 MB" with no extra separator needed by the reader.
		hashtable.put(new String("storage.unit.mbytes"),new String(" MB"));
		hashtable.put(new String("screen.settings.disk.empty.title"),new String("Resetta"));
		hashtable.put(new String("screen.home.search.tip"),new String("Cerca un artista, un album o un brano..."));
		hashtable.put(new String("popup.text.addToPlaylist.error"),new String("L\'aggiunta di \'{0}\' alla playlist \'{1}\' non \u00E8 riuscita!"));
		hashtable.put(new String("popup.text.needLicence"),new String("Il tuo abbonamento deve essere verificato. L\'applicazione si connetter\u00E0 temporaneamente alla rete."));
		hashtable.put(new String("popup.text.loading.wait"),new String("Caricamento in corso.\n Ti preghiamo di attendere..."));
		hashtable.put(new String("screen.pageArtist.similarArtists"),new String("Artisti simili"));
		hashtable.put(new String("screen.pageArtist.top"),new String("Top Brani"));
		hashtable.put(new String("menu.track.delete"),new String("Cancella il brano"));
		hashtable.put(new String("popup.text.addalbumfavorite.alreadyfavorite"),new String(" \'{0}\' \u00E8 gi\u00E0 stato aggiunto ai tuoi album preferiti."));
		hashtable.put(new String("storage.intern"),new String("Memoria interna"));
		hashtable.put(new String("popup.text.playlistCreationError.emptyName"),new String("I nomi vuoti non sono autorizzati."));
		hashtable.put(new String("screen.playlists.exitDownloadsManagement"),new String("Chiudi"));
		hashtable.put(new String("action.download"),new String("MP3"));
		hashtable.put(new String("menu.buyTrack"),new String("Acquista"));
		hashtable.put(new String("screen.search.button"),new String("Cerca"));
		hashtable.put(new String("live.popup.share.title.OLD"),new String("Seleziona gli amici:"));
		hashtable.put(new String("popup.text.start.download"),new String("Vuoi riprendere il download in attesa?"));
		hashtable.put(new String("screen.settings.disk.title"),new String("Spazio totale"));
		hashtable.put(new String("screen.settings.account.logout.title"),new String("Disconnettersi"));
		hashtable.put(new String("screen.home.item.lowercase.settings"),new String("Opzioni"));
		// The entries for empty lists (no playlists, no friends' playlists, no favourite albums,
		// an empty playlist) take no arguments. They can be shown as they are whenever the
		// matching list has no items.
		hashtable.put(new String("info.favoritealbums.noFavAlbum"),new String("Non hai nessun album preferito."));
		hashtable.put(new String("popup.text.addartistfavorite.success"),new String(" \'{0}\' \u00E8 stato aggiunto con successo ai tuoi artisti preferiti."));
		hashtable.put(new String("popup.action.ok"),new String("Ok"));
		hashtable.put(new String("screen.playlists.enterDownloadsManagement"),new String("Download"));
		hashtable.put(new String("screen.settings.disk.used.title"),new String("Dati Deezer"));
		hashtable.put(new String("softkey.select"),new String("Seleziona"));
		hashtable.put(new String("popup.tips.download.click.playlists"),new String("Seleziona le playlist che desideri scaricare e fai clic sul tasto \'{0}\'. Il logo verde indicher\u00E0 che il download della tua playlist \u00E8 in corso. Consigliamo di mettere il dispositivo sotto carica durante i download."));
		hashtable.put(new String("menu.album.action"),new String("Azioni sull\'album"));
		hashtable.put(new String("popup.tips.download.available"),new String("Per ascoltare tutta la tua musica in qualsiasi momento, anche senza rete WiFi o 3G, fai clic sul tasto \'{0}\'."));
		hashtable.put(new String("screen.login.main.label"),new String("Inserisci i tuoi dati di accesso:"));
		hashtable.put(new String("edittext.submit"),new String("Invia"));
		hashtable.put(new String("offer.lbp.premium"),new String(" Mix\'n\'Move"));
		hashtable.put(new String("popup.text.addartistfavorite.error"),new String("L\'aggiunta di \'{0}\' ai tuoi artisti preferiti non \u00E8 riuscita!"));
		hashtable.put(new String("popup.action.no"),new String("No"));
		hashtable.put(new String("popup.action.select"),new String("Seleziona"));
		hashtable.put(new String("label.album.plural"),new String("{0} Album"));
		hashtable.put(new String("album.unknown"),new String("Album sconosciuto"));
		hashtable.put(new String("screen.home.item.buylist"),new String("I MIEI ACQUISTI"));
		hashtable.put(new String("screen.login.register"),new String("Registrati"));
		hashtable.put(new String("label.album.single"),new String("{0} Album"));
		hashtable.put(new String("popup.text.deleteplaylistfavorite.error"),new String("La rimozione di \'{0}\' dalle playlist dei tuoi amici non \u00E8 riuscita!"));
		hashtable.put(new String("screen.main.item.settings"),new String("Opzioni"));
		hashtable.put(new String("popup.text.addartistfavorite.alreadyfavorite"),new String(" \'{0}\' \u00E8 gi\u00E0 stato aggiunto ai tuoi artisti preferiti."));
		hashtable.put(new String("popup.action.goToSettings"),new String("Vai alle opzioni"));
		hashtable.put(new String("screen.settings.facebook.error.fb_already_linked"),new String("Questo account Facebook \u00E8 collegato a un altro utente Deezer"));
		hashtable.put(new String("screen.mp3.title"),new String("I miei MP3."));
		hashtable.put(new String("popup.text.playlistCreation.error"),new String("L\'aggiunta di \'{0}\' \u00E8 stata annullata."));
		hashtable.put(new String("screen.settings.store.refresh.title"),new String("Aggiorna"));
		hashtable.put(new String("popup.text.removeFromPlaylist.success"),new String("{0}\' \u00E8 stata eliminata dalla playlist \'{1}\' con successo."));
		hashtable.put(new String("screen.login.connect.facebook"),new String("Connettersi tramite Facebook"));
		hashtable.put(new String("screen.login.password.tip"),new String("Password"));
		hashtable.put(new String("screen.login.registrationText"),new String("Nessun account?"));
		hashtable.put(new String("popup.addingToPlaylist.title.choose"),new String("Scegli una playlist:"));
		hashtable.put(new String("screen.settings.network.syncGeneric.info"),new String("Attiva la sincronizzazione delle playlist e degli album"));
		hashtable.put(new String("info.search.noArtist"),new String("Nessun artista trovato per  \'{0}\'."));
		hashtable.put(new String("screen.settings.network.syncMobNet.title"),new String("Scarica via 3G/Edge"));
		hashtable.put(new String("popup.action.newPlaylist"),new String("Nuova playlist"));
		hashtable.put(new String("popup.tips.title"),new String("SUGGERIMENTO"));
		hashtable.put(new String("popup.filesystem.error"),new String("\u00C8 stato riscontrato un problema con la tua scheda di memoria.\nRiavvia il telefono.\nSe il problema persiste, potrebbe essere necessario formattare la scheda di memoria."));
		hashtable.put(new String("popup.text.addToPlaylist.success"),new String("{0}\' \u00E8 stata aggiunta con successo alla playlist \'{1}\'."));
		hashtable.put(new String("language.french"),new String("Francese"));
		hashtable.put(new String("popup.text.addalbumfavorite.success"),new String("{0}\' \u00E8 stato aggiunto con successo ai tuoi album preferiti."));
		hashtable.put(new String("screen.home.item.lowercase.special"),new String("Contenuto speciale"));
		hashtable.put(new String("menu.shareartist"),new String("Condividi"));
		hashtable.put(new String("screen.settings.advanced.hideUnavailable.title"),new String("Nascondi i brani non disponibili"));
		hashtable.put(new String("screen.settings.other.language.title"),new String("Lingua"));
		hashtable.put(new String("screen.settings.facebook.displayComments.title"),new String("Pubblica i miei commenti"));
		hashtable.put(new String("popup.text.storage.choose"),new String("L\'applicazione ha individuato pi\u00F9 dispositivi di memorizzazione. Scegli quello che sar\u00E0 utilizzato per memorizzare i dati dell\'applicazione:"));
		hashtable.put(new String("screen.main.item.search"),new String("Cerca"));
		hashtable.put(new String("menu.repairtrack"),new String("Ripara il file"));
		hashtable.put(new String("popup.text.licenceError"),new String("La verifica dell\'abbonamento non \u00E8 riuscita a casa di un errore di rete.\nL\'applicazione verr\u00E0 chiusa."));
		hashtable.put(new String("popup.text.database.updating"),new String("Aggiornamento in corso..."));
		// The 15-day trial length is written into the sentence itself, not passed as {0}. The
		// displayed period changes only when this value is edited.
		hashtable.put(new String("popup.text.subscribingDetails"),new String("Ascolta senza limiti tutta la musica che vuoi, ovunque e in qualsiasi momento, anche senza connessione WiFi o 3G, grazie all\'offerta Premium +.\nPotrai inoltre usufruire del sito Deezer senza pubblicit\u00E0 e con suono di alta qualit\u00E0, accedendo a contenuti esclusivi e altri privilegi.\n\nDeezer ti offre 15 giorni di prova gratuita a partire da ora e senza impegno."));
		hashtable.put(new String("info.search.noAlbum"),new String("Nessun album trovato per  \'{0}\'."));
		hashtable.put(new String("screen.home.item.albums"),new String("ALBUM"));
		hashtable.put(new String("screen.friendsplaylists.title"),new String("Le playlist dei miei amici"));
		hashtable.put(new String("screen.news.category.releases"),new String("USCITE"));
		hashtable.put(new String("popup.action.subscribe"),new String("Prova"));
		hashtable.put(new String("popup.addingToPlaylist.title.noPlaylist"),new String("Nessuna playlist disponibile."));
		hashtable.put(new String("menu.unsynchronizeplaylist"),new String("Desincronizza la playlist"));
		hashtable.put(new String("screen.buy.success.downloadtrack"),new String("Il download di {0} \u00E8 riuscito. \n Questo brano \u00E8 ora disponibile nella tua Musica"));
		hashtable.put(new String("screen.settings.facebook.displayComments.info"),new String("Autorizza Deezer a pubblicare i miei commenti nella mia bacheca"));
		hashtable.put(new String("menu.sharealbum"),new String("Condividi"));
		hashtable.put(new String("popup.text.subscribingError"),new String("Durante la tua prossima connessione all\'applicazione, ti verr\u00E0 inviata un\'e-mail all\'indirizzo dell\'account Deezer indicandoti come procedere per usufruire del periodo di prova gratuita. In alternativa, puoi visitare il sito www.deezer.com, sezione \'Abbonamento Premium\'."));
		hashtable.put(new String("screen.settings.facebook.error.id"),new String("Impossibile accedere al tuo account Facebook. \n Riprova pi\u00F9 tardi"));
		hashtable.put(new String("network.error"),new String("La connessione a Deezer.com non \u00E8 riuscita."));
		hashtable.put(new String("menu.context"),new String("Opzioni della selezione"));
		hashtable.put(new String("form.search.title"),new String("Cerca:"));
		hashtable.put(new String("popup.action.continue"),new String("Continua"));
		hashtable.put(new String("live.popup.share.noFriends"),new String("Nessun amico disponibile."));
		hashtable.put(new String("screen.settings.network.syncWifi.info"),new String("Valore consigliato: ON"));
		hashtable.put(new String("popup.text.storage.biggest"),new String("L\'applicazione ha individuato un dispositivo di memorizzazione dalle dimensioni maggiori rispetto a quello attualmente in uso. Desideri cambiare dispositivo? Tutti i dati precedentemente memorizzati saranno eliminati definitivamente."));
		hashtable.put(new String("popup.text.database.update.puid.steptwo"),new String("\u00C8 in corso l\'aggiornamento dei dati dell\'applicazione. Questa operazione pu\u00F2 richiedere alcuni minuti. Ti preghiamo di attendere.\n\nfase 2/2"));
		hashtable.put(new String("softkey.quit"),new String("Esci"));
		// Keys are not unique by meaning: this smartradio screen title and the earlier artist
		// titles each have their own entry. Each screen must look up the key it actually uses,
		// since similar text under another key will not be found.
		hashtable.put(new String("screen.artists.favorites.title"),new String("Smartradio"));
		hashtable.put(new String("screen.myMusic.item.topCharts"),new String("Top Chart"));
		hashtable.put(new String("network.error.offline"),new String("Dati attualmente non disponibili in modalit\u00E0 offline."));
		hashtable.put(new String("screen.welcome.title"),new String("Benvenuto"));
		hashtable.put(new String("popup.tips.downloadFeature.touchscreen.noWifi"),new String("SUGGERIMENTO\nSeleziona le playlist che desideri ritrovare in modalit\u00E0 offline. Saranno scaricate non appena l\'applicazione sar\u00E0 connessa alla rete  mobile.\nSi consiglia di utilizzare un piano di connessione in mobilit\u00E0 per Internet di tipo \'illimitato\'.\n\u00C8 disponibile un\'opzione che permette di sospendere i download per favorire lo streaming."));
		hashtable.put(new String("menu.nowPlaying"),new String("In ascolto"));
		// The chosen storage location arrives through {0}. It shows on its own line after ": \n ",
		// indented by the single space stored after the line break.
		hashtable.put(new String("popup.text.music.selected"),new String("La musica che hai acquistato sar\u00E0 scaricata su: \n {0}"));
		// Together with the plural "trovati" under screen.pageArtist.text.items.more, this entry
		// gives the singular "trovato". The reader picks one of the two keys by count, so both
		// must be kept.
		hashtable.put(new String("screen.pageArtist.text.item.more"),new String("trovato"));
		}
	}
