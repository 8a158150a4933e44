/*
 * Fills a caller-supplied Hashtable with the Dutch user-interface strings, keyed by dotted
 * identifiers whose first parts name the screen, popup, menu or setting that shows them. The
 * single method first empties the table and then puts every pair, so the table it was given holds
 * only this language when it returns. That table is the only state involved: the class keeps none,
 * and other code reads the strings from it after load finishes. Many values carry positional
 * placeholders such as {0} and {1}, which stay in the text as written here. Filling them in is
 * left to whatever reads the table.
 */
package dz.utils.lang;

import java.util.Hashtable;

/**
 * Has no fields, so one instance can fill any number of tables, and calling load twice on the same
 * table gives the same contents. The class can be subclassed, but load is final and cannot be
 * overridden.
 */
public class Lang_NL implements LanguageLoader{

 /**
  * Takes a raw Hashtable, so each put is an unchecked call, and every key and value stored here is
  * a String. Passing null fails at the first call on the parameter, with a NullPointerException.
  * Hashtable synchronizes each call on its own but not the whole sequence. Code that reads the
  * same table while this runs may therefore find it empty or only partly filled.
  */
 public final void load(Hashtable i18n) {
  // Clearing first means that keys which only another language defined do not survive a switch to
  // Dutch. A key missing below is therefore absent after load, not left in its old language.
  // Without the clear, a leftover entry would keep showing text from the language loaded before.
  i18n.clear();
  // The entry under the empty key is a header block of name/value lines separated by \n, not a
  // message. It declares an 8-bit charset, but nothing in this method reads it. It is stored like
  // any other entry, and the value holds no placeholders.
  i18n.put("","Project-Id-Version: \nPOT-Creation-Date: \nPO-Revision-Date: \nLast-Translator: translator <translator@mail.example>\nLanguage-Team: \nMIME-Version: 1.0\nContent-Type: text/plain; charset=iso-8859-1\nContent-Transfer-Encoding: 8bit\n");
  // Each put adds a pair, or replaces the value if the key is already there. If a key appeared
  // twice in this list, the later line would win. Apart from that, the order of these puts has no
  // effect on the result.
  i18n.put("popup.text.exit","Weet je zeker dat je de applicatie wil verlaten?");
  i18n.put("screen.main.item.music","Muziek");
  i18n.put("network.error.lowbattery","De verbinding is mislukt. De batterij is te zwak om verbinding te maken met het netwerk.");
  // The same action has confirm, success and error keys that share one stem, here for removing a
  // favorite playlist. The success and error texts come later in the list, because the order of
  // lines carries no meaning. In all three, {0} stands for the playlist name, quoted in single
  // quotes.
  i18n.put("popup.text.deleteplaylistfavorite.confirm","Weet je zeker dat je playlist '{0}' uit jouw favorieten wil verwijderen?");
  // This key and label.playlist.plural form a singular/plural pair. The caller picks the key from
  // the count: with 1 it would use this one, giving "1 Playlist", and with 3 it would use the
  // plural, giving "3 Playlists". This method only provides both forms.
  i18n.put("label.playlist.single","{0} Playlist");
  i18n.put("softkey.back","Terug");
  i18n.put("menu.shareplaylist","Delen");
  i18n.put("popup.mode.online","Online");
  // Ends in a colon because it asks the user to choose from a list of devices. The choices
  // themselves are not part of this string.
  i18n.put("popup.text.storage.music.choose", "De applicatie heeft meerdere randapparaten gedetecteerd, kies de randapparatuur die je wil gebruiken voor het opslaan van de muziek die je koopt:");
  i18n.put("menu.playlist.action","Acties op de playlist");
  i18n.put("form.password.title","Voer uw wachtwoord in (hoofdlettergevoelig):");
  // The value ends with a newline and two spaces. These are stored as written and show wherever
  // the string is placed.
  i18n.put("popup.mode.text","Kies de verbindingswijze van de Deezer applicatie\n  ");
  // Handles both counts in one string with the "titel(s)" form instead of a singular/plural key
  // pair. With {0} set to 4 it reads "4 titel(s)".
  i18n.put("screen.settings.store.credits","{0} titel(s)");
  // Home-screen items come in two spellings: all-caps keys under screen.home.item and mixed-case
  // keys under screen.home.item.lowercase, for example SPECIALE INHOUD here and "Speciale inhoud"
  // further down. Each spelling is a separate entry, so changing one leaves the other as it is.
  i18n.put("screen.home.item.special","SPECIALE INHOUD");
  i18n.put("screen.buylist.filter.tracks","Songs");
  i18n.put("menu.albumPage","Albumfiche");
  i18n.put("popup.text.stop.streaming","Wil je de luisterbeurt onderbreken om de downloads te starten?");
  // {0} is the place where the data is stored. Compare popup.text.storage.selected, which puts the
  // same kind of value after a newline.
  i18n.put("screen.settings.disk.change.info","Gegevens opgeslagen op {0}");
  i18n.put("info.myPlaylists.empty","Je hebt geen playlist. Gebruik tijdens het beluisteren van een song 'toevoegen aan een playlist' uit het menu om een playlist aan te maken.");
  i18n.put("screen.home.item.lowercase.mp3s","Mijn MP3s");
  i18n.put("form.smartradio.title", "Voer de naam van een artiest in:");
  i18n.put("menu.recommend.deezer","Deezer aanbevelen");
  i18n.put("menu.downloadplaylist","De playlist downloaden");
  i18n.put("screen.settings.facebook.logout.info","Gebruik Facebook niet met Deezer");
  i18n.put("bb.noMemoryCard","De applicatie werkt enkel wanneer je een geheugenkaart gebruikt.");
  i18n.put("popup.mode.offline","Offline");
  i18n.put("live.feed.friendAdded","{0} is nu bevriend met");
  // The value starts with a space, and the space is part of the stored text. Several other success
  // and "already favorite" messages start the same way.
  i18n.put("popup.text.deletealbumfavorite.success"," '{0}' werd succesvol verwijderd uit jouw favoriete albums.");
  i18n.put("popup.action.quit","Verlaten");
  i18n.put("popup.addingToPlaylist.title.retrievingPlaylists","Playlists terughalen?");
  i18n.put("network.error.nonetwork","De verbinding is mislukt. Er is momenteel geen netwerk beschikbaar.");
  // Settings rows use key pairs ending in .title and .info under the same stem, one for the main
  // line and one for the explanation. Keep the two in step when renaming a setting.
  i18n.put("screen.settings.advanced.autoResumeMusic.title","Afspelen automatisch hervatten na een oproep of een sms");
  i18n.put("screen.login.connecting","Inloggen");
  i18n.put("screen.login.email","E-mail");
  i18n.put("storage.memoryCard","Geheugenkaart");
  i18n.put("popup.text.deletealbumfavorite.confirm","Weet je zeker dat je '{0}' uit jouw favoriete albums wil verwijderen?");
  i18n.put("popup.text.nevershowagain","Dit bericht niet meer weergeven");
  i18n.put("screen.settings.disk.available.title","Beschikbare ruimte");
  i18n.put("screen.settings.disk.empty.info","De Deezer gegevens wissen");
  i18n.put("network.firstConnectFailed","Verbindingsfout. Controleer je netwerkverbinding en start opnieuw.");
  i18n.put("error.outOfMemory","De Deezer applicatie gaat sluiten. Probeer alle andere open applicaties te sluiten en start Deezer opnieuw op.");
  // "\n " puts a line break followed by a leading space on the second line. Both characters are
  // kept in the value exactly as written.
  i18n.put("screen.buy.ask.orangemigration","Ben je klant van de oude muziek Store van Orange?\n Druk op OK om je historiek en krediet over te dragen naar Deezer.");
  i18n.put("live.feed.notifier.label","Deezer bericht");
  i18n.put("screen.settings.network.offline.info","Geen netwerktoegang");
  i18n.put("screen.radio.smartradio.title","Artiesten");
  i18n.put("softkey.menu","Menu");
  i18n.put("screen.login.connect","Aanmelden");
  i18n.put("menu.deletealbum","Het album wissen");
  i18n.put("menu.goTo","Ga naar?");
  i18n.put("popup.text.logout","Weet je zeker dat je wil uitloggen?");
  i18n.put("menu.artistPage","Artiestfiche");
  i18n.put("popup.text.welcome.sentence.unlimitedDataPlan","Wij raden je een forfait voor onbeperkt mobiel internet aan.");
  // screen.main.title and menu.main both hold "Home" but are separate keys. Editing one does not
  // change the other, and the same goes for the several keys that hold "Annuleren", "Delen" or
  // "Opties".
  i18n.put("screen.main.title","Home");
  i18n.put("popup.text.serverError","Er is een fout opgetreden op de server.");
  i18n.put("screen.settings.advanced.title","Geavanceerde instellingen");
  // The storage location shown in {0} starts on its own line because of the \n before it.
  i18n.put("popup.text.storage.selected","De gegevens van de Deezer applicatie zijn opgeslagen op :\n{0}");
  // A long multi-paragraph welcome text. \n\n makes a blank line. {0} sits on a line of its own,
  // between the feature description and the closing line, so whatever is put there appears as a
  // separate paragraph.
  i18n.put("popup.text.welcome.free","Welkom op de Deezer applicatie\n\nDeze versie maakt het je mogelijk om de Deezer radiostations en de smartradio, een intelligente radio die zich aanpast aan jouw smaak, gratis te beluisteren.\nJe kan ook de andere functionaliteiten van de Deezer applicatie ontdekken in de 30 seconden mode: zoeken tussen 10 miljoen titels, uw muziek (playlists, favoriete albums) beluisteren en downloaden\n{0}\nVeel luisterplezier!");
  i18n.put("playlist.created","aangemaakt door {0}");
  i18n.put("popup.text.addingToPlaylist","Toevoegen bezig?");
  i18n.put("screen.pageArtist.biography.born","Geboren op");
  i18n.put("network.error.lowsignal","De verbinding is mislukt. Het netwerksignaal is te zwak.");
  i18n.put("popup.text.deleteplaylist.error","playlist '{0}' verwijderen is mislukt!");
  i18n.put("screen.login.email.tip","E-mail");
  // The whole value is just {0}, so the displayed text is exactly the argument the caller puts in.
  // screen.settings.account.user.value works the same way.
  i18n.put("screen.settings.other.language.value","{0}");
  i18n.put("screen.buy.error.getbuylist","Jouw lijst met pistes die zijn gekocht via de Deezer Store kan niet worden verkregen.\n probeer het later opnieuw.");
  i18n.put("screen.home.item.settings","OPTIES");
  i18n.put("screen.search.text.smartradio","Voer de naam van een artiest in:");
  i18n.put("share.method.deezer","Deezer");
  i18n.put("popup.action.orange.return","Terug naar Deezer");
  // {0} comes first and is followed by ".\n", so the filled-in name ends with a period and the
  // rest of the message starts on a new line.
  i18n.put("screen.buy.error.downloadtrack","{0}.\n kan niet gedownload worden. Probeer het later opnieuw.");
  i18n.put("popup.text.database.expired","Gegevensupdate van de applicatie. Deze actie kan enkele minuten in beslag nemen, even geduld aub.");
  i18n.put("screen.myMusic.item.friendsPlaylists","Playlists van vrienden");
  i18n.put("screen.settings.facebook.error.login","Inloggen op Facebook niet mogelijk.\n Probeer het later opnieuw");
  i18n.put("screen.settings.facebook.displayCurrentMusic.info","Deezer toestaan om de muziek die ik beluister te publiceren op mijn prikbord");
  i18n.put("popup.action.later","Later");
  i18n.put("screen.news.title","Nieuw");
  i18n.put("screen.home.item.premium","PREMIUM");
  i18n.put("screen.settings.account.offer.title","Abonnement");
  i18n.put("popup.text.deleteplaylistfavorite.success"," '{0}' werd succesvol verwijderd uit jouw playlists van vrienden.");
  i18n.put("edittext.cancel","Annuleren");
  i18n.put("share.method.other","Andere applicatie");
  i18n.put("screen.settings.other.advancedSettings.title","Geavanceerde instellingen");
  i18n.put("menu.shareplaylist.friends","Delen op Deezer");
  i18n.put("screen.radio.smartradio.search.tip","Een SmartRadio zoeken");
  i18n.put("screen.home.item.playlists","PLAYLISTS");
  // Uses two placeholders, {0} and {1}, which the caller fills with the labels of the two options
  // to tick. Swapping the order of the arguments would swap the two names in the sentence.
  i18n.put("popup.tips.download.willStartWhen.noSuspend","Vink optie '{0}' of '{1}' aan om de download te starten.\nWij raden een forfait voor onbeperkt mobiel internetabonnement aan.");
  i18n.put("popup.text.deleting","Wordt gewist?");
  i18n.put("screen.playlists.title","Mijn Playlists");
  // Only {0} is filled in. The limit of five changes per hour is fixed text inside the
  // translation. With {0} set to 12 the second line reads "Je kan opnieuw van song veranderen
  // binnen 12 min."
  i18n.put("popup.text.smartradio.limit","De SmartRadio staat slechts 5 songwijzigingen per uur toe.\nJe kan opnieuw van song veranderen binnen {0} min.");
  i18n.put("screen.myMusic.title","Mijn Muziek");
  i18n.put("screen.settings.store.title","MP3's kopen");
  i18n.put("softkey.cancel","Annuleren");
  i18n.put("popup.text.createPlaylist.error.double","Deze playlist bestaat al.");
  i18n.put("screen.pageArtist.biography","Biografie");
  i18n.put("screen.settings.facebook.displayEvaluations.info","Deezer toestemming geven mijn aanbevelingen te publiceren op mijn muur");
  i18n.put("screen.welcome.button.prev","Vorige");
  i18n.put("screen.pageAlbum.track","song");
  i18n.put("menu.playOrPause","Hervatten / Pauze");
  // word.minutes, word.hours and word.days hold plain unit words with no placeholder. The caller
  // joins them to the numbers it shows.
  i18n.put("word.minutes","minuten");
  i18n.put("popup.action.help","Help");
  i18n.put("screen.settings.store.musicFolder.change.info","Wijzig de plaats van de download van de in de store gekochte muziek.");
  i18n.put("screen.myMusic.item.mp3","Mijn MP3s");
  i18n.put("menu.track.action","Acties op de song");
  i18n.put("screen.settings.store.credits.until","{0} titel(s)) gevalideerd tot{1}-");
  i18n.put("popup.text.removeFromPlaylist.error","?{0}' verwijderen uit playlist '{1}' is mislukt!");
  i18n.put("screen.settings.facebook.error.dz_already_linked","Er is een andere Facebook account aan je Deezer account gekoppeld. \nWijzig je profiel op Deezer.com");
  i18n.put("word.days","dagen");
  i18n.put("screen.home.item.lowercase.buylist","mijn aankopen");
  // Has two button-name placeholders: {0} is the button pressed first and {1} the one pressed
  // after choosing the playlists and albums. A caller that passes them the other way round gets
  // the steps in the wrong order.
  i18n.put("popup.tips.download.info","Je favoriete playlists en albums downloaden, maakt het je mogelijk om ze altijd te beluisteren, zelfs zonder WiFi of 3G verbinding. Druk op de knop '{0}', selecteer de playlists en albums die je wil beluisteren en druk op '{1}'. De download start zodra de applicatie verbonden is. We raden je aan om het apparaat op te laden tijdens de downloads.");
  i18n.put("live.feed.playlistFan","{0} is fan geworden van de playlist");
  i18n.put("popup.text.addplaylistfavorite.alreadyfavorite"," '{0}' werd al toegevoegd aan jouw favoriete playlists.");
  i18n.put("screen.settings.facebook.title","Facebook");
  i18n.put("popup.text.licenceExpiration.warning","Om jouw abonnement te verifi\u00ebren en ervoor te zorgen dat je de Deezer diensten kan blijven gebruiken op je gsm, moet de applicatie verbinding maken met het netwerk in minder dan{0}.\nHet is voldoende als je de applicatie enkele ogenblikken verbindt via Wifi/EG/Edge om deze verificatie nu uit te voeren.");
  i18n.put("screen.radio.smartradio.search.button","Zoeken");
  i18n.put("screen.home.item.radios","RADIO'S");
  i18n.put("live.feed.artistFan","{0} is fan geworden van de artiest");
  i18n.put("live.feed.albumFan","{0} is fan geworden van het album");
  i18n.put("popup.action.cancel","Annuleren");
  i18n.put("blackberry.urlhandler.menuitem","Openen met Deezer");
  i18n.put("screen.settings.facebook.displayCurrentMusic.title","Mijn muziek weergeven op mijn prikbord");
  // {0} is the only variable part. With {0} set to 2.0 it reads "Versie 2.0".
  i18n.put("screen.settings.other.deezerInfo.title","Versie {0}");
  i18n.put("popup.tips.download.click.albums","Selecteer de albums die je wil downloaden en druk op '{0}'. Het groene logo geeft aan dat je playlist gedownload is. We raden je aan om het apparaat op te laden tijdens de downloads.");
  i18n.put("popup.daemon.error","Er is een probleem opgetreden op de native module waardoor de applicatie niet kan worden opgestart.\nStart uw apparaat en de applicatie opnieuw op.\nAls het probleem blijft bestaan, installeer de applicatie opnieuw via http://m.deezer.com");
  i18n.put("bb.massStorageMode","De applicatie moet afgesloten worden want ze werkt niet wanneer het apparaat verbonden is met een computer in 'massaopslag' mode.");
  i18n.put("popup.action.yes","Ja");
  i18n.put("screen.settings.facebook.displayEvaluations.title","Mijn aanbevelingen publiceren op de muur");
  i18n.put("screen.settings.facebook.dialog.logout","Weet je zeker dat je je Facebook account niet meer wil gebruiken in Deezer");
  i18n.put("screen.settings.other.help.title","Online help");
  i18n.put("screen.settings.network.offline.title","Offline Mode");
  // The downloadFeature tips come in variants named by their suffix: touchscreen or noTouchscreen,
  // each in a plain, noWifi or noMobileNetwork version. The caller chooses which key to show. This
  // table only holds the six texts.
  i18n.put("popup.tips.downloadFeature.noTouchscreen.noWifi","TIP\nDe playlists worden gedownload zodra de applicatie verbonden is met het mobiele netwerk.\nWij raden een forfait voor onbeperkt mobiel internet aan.\nEen optie maakt het mogelijk om de downloads te onderbreken om te streamen.");
  i18n.put("popup.tips.downloadFeature.touchscreen.noMobileNetwork","TIP\nSelecteer de playlists die je wil terugvinden in offline mode. Ze worden gedownload zodra de applicatie verbonden is via WiFi.");
  i18n.put("menu.unsynchronizealbum","Het album desynchroniseren");
  i18n.put("screen.home.item.lowercase.albums","Albums");
  i18n.put("screen.settings.network.syncMobNet.info","Aanbevolen waarde: UIT");
  i18n.put("screen.settings.facebook.login.title","Inloggen op Facebook");
  i18n.put("popup.text.subscribingAskConnect","Om je een e-mail te kunnen sturen waarin de stappen beschreven staan om te genieten van jouw gratis proefperiode, moet de applicatie tijdelijk verbinding maken met het netwerk.");
  i18n.put("screen.main.item.radios","Radio's");
  i18n.put("share.method.bbm","Blackberry Messenger");
  i18n.put("popup.tips.download.willStartWhen.wifi","De download start zodra de applicatie verbonden is via WiFi.");
  i18n.put("screen.settings.title","Opties");
  i18n.put("screen.settings.facebook.error.link","Je facebook account en Deezer account kunnen niet gekoppeld worden Probeer het later opnieuw");
  i18n.put("info.artist.noRelated","Geen soortgelijke artiest gevonden.");
  i18n.put("popup.text.storage.wrong","De voorheen gebruikte opslagruimte lijkt verwijderd te zijn. Wilje een nieuwe opslagruimte bepalen? Alle tot nu toe opgeslagen gegevens worden definitief gewist.");
  i18n.put("screen.news.category.albumTopCharts","TOP CHARTS");
  // screen.pageArtist.text.items.more and the singular screen.pageArtist.text.item.more, the last
  // entry, hold the same word. A count-based choice between the two gives the same text in Dutch.
  i18n.put("screen.pageArtist.text.items.more","gevonden");
  i18n.put("screen.settings.account.title","Account");
  i18n.put("screen.myMusic.item.favorites","Favoriete albums");
  i18n.put("no.data","Geen info weer te geven");
  i18n.put("popup.action.retry","Opnieuw proberen");
  i18n.put("menu.settings","Opties");
  i18n.put("popup.action.share","Delen");
  i18n.put("screen.main.footer.facebook","Facebook + Deezer = Social Music");
  i18n.put("popup.text.askTrackRemoval","'{0}' verwijderen uit de playlist?");
  i18n.put("word.hours","uren");
  i18n.put("menu.main","Home");
  i18n.put("offer.orange.premium"," Deezer premium muziek");
  i18n.put("menu.downloadalbum","Het album downloaden");
  i18n.put("screen.home.footer.notrack","Er wordt niets afgespeeld");
  i18n.put("artist.unknown","Artiest onbekend");
  i18n.put("popup.text.fileError","De Deezer applicatie beschikt over onvoldoende schijfruimte op het apparaat of op de kaart. Probeer bestanden te wissen (foto's, applicaties, ...) om ruimte vrij te maken, of plaats een geheugenkaart.");
  i18n.put("screen.home.item.lowercase.news","Nieuw");
  i18n.put("menu.removeFromPlaylist","Verwijderen uit de playlist?");
  i18n.put("textinput.tips.edition","Klik om te bewerken");
  i18n.put("popup.text.onLIne.noNetwork","De Deezer applicatie schakelt over op online mode zodra de netwerkkwaliteit voldoende is.");
  i18n.put("screen.home.item.lowercase.radios","Radio's");
  i18n.put("popup.text.cacheEmptyUserConfirmation","Weet je zeker dat je alle gedownloade gegevens wil wissen?");
  i18n.put("popup.tips.downloadFeature.touchscreen","TIP\nSelecteer de playlists die je wil terugvinden in offline mode. Ze worden gedownload zodra de applicatie verbonden is via WiFi. Downloaden via het mobiele netwerk kan geactiveerd worden in de opties.");
  // A fixed label with no placeholder. The length "30 seconden" is written into the text rather
  // than passed in.
  i18n.put("screen.player.subscription.text","Fragment 30 seconden");
  i18n.put("screen.search.title","Zoeken");
  i18n.put("screen.page.random","Random");
  i18n.put("screen.settings.other.deezerInfo.value","Copyright 2006-2011 - Deezer.com");
  i18n.put("popup.text.copying","Verplaatsing gegevens bezig?");
  i18n.put("screen.topcharts.title","Top Charts");
  i18n.put("menu.track.download","De song downloaden");
  i18n.put("menu.player","Naar de speler gaan");
  i18n.put("screen.settings.network.syncGeneric.title","Downloads toestaan");
  i18n.put("menu.sharetrack.friends","Delen op Deezer");
  i18n.put("screen.settings.network.syncWifi.title","Downloaden via WiFi");
  i18n.put("screen.radio.list.title","Webradio's");
  i18n.put("popup.daemon.error.title","Fout");
  i18n.put("popup.tips.downloadFeature.noTouchscreen.noMobileNetwork","TIP\nDe playlists en albums kunnen gedownload worden zodra de applicatie verbonden is via WiFi.");
  i18n.put("screen.news.category.selection","SELECTIE");
  i18n.put("menu.addAlbumToFavorite","Toevoegen aan favorieten");
  i18n.put("screen.search.track","Song");
  i18n.put("screen.settings.other.title","Andere");
  i18n.put("menu.sharetrack","Delen");
  i18n.put("screen.welcome.button.skip","Overslaan");
  i18n.put("screen.pageArtist.discography","Discografie");
  i18n.put("popup.text.welcome.noOffer","Welkom!\n\nDe Deezer applicatie geeft je gratis toegang tot de Deezer radiostations en de smartradio.\nDe andere functionaliteiten van de applicatie zijn nog niet beschikbaar in jouw land. We houden je op de hoogte over de beschikbaarheid van de Premium + aanbieding in uw land.\n\nVeel luisterplezier!");
  i18n.put("popup.action.allow","Toestaan");
  // tracks.label ("songs") and track.label (" song", with a leading space) are the plural and
  // singular of a count suffix. Only the singular starts with a space.
  i18n.put("tracks.label","songs");
  i18n.put("screen.radio.smartradio.favourites","Favoriete Artiesten");
  i18n.put("screen.myMusic.item.playlists","Mijn Playlists");
  i18n.put("screen.settings.store.refresh.error","het resterende kredietsaldo kan niet worden verkregen.\n Probeer het later opnieuw");
  i18n.put("popup.text.cacheEmptyConfirmation","Alle downloads werden gewist.");
  i18n.put("popup.text.cacheFull","Je hebt de maximale capaciteit van je opslagapparaat bereikt. Verwijder gedownloade playlists of albums om de huidige downloads verder te zetten.");
  i18n.put("form.newPlaylist.title","Voer een nieuwe naam voor een playlist in:");
  i18n.put("live.stream.limit","Je Deezer account wordt momenteel gebruikt op een ander apparaat.\n\nJe Deezer account is strikt persoonlijk en kan slechts op \u00e9\u00e9n apparaat tegelijkertijd in beluistermode gebruikt worden.");
  i18n.put("popup.text.createPlaylist","Kies een naam voor de playlist: ");
  i18n.put("popup.text.createPlaylist.error.invalid","Naam playlist ongeldig.");
  i18n.put("screen.login.register.label","Schrijf je gratis in:");
  i18n.put("screen.welcome.button.next","Volgende");
  i18n.put("menu.shareartist.friends","Delen op Deezer");
  i18n.put("popup.text.storage.change","Als je de gegevensopslag wil verplaatsen, worden alle gegevens van de applicatie definitief gewist. Verder gaan?");
  i18n.put("store.p3t.wallet.name","Pass 3 songs");
  i18n.put("popup.text.empty.playlistCreation.error","Playlist '{0}' aanmaken is mislukt!");
  i18n.put("popup.text.subscribingNoOffer","De Deezer Premium + aanbieding die het mogelijk maakt om al je muziek te beluisteren en te downloaden op je mobiele apparaat is nog niet beschikbaar in jouw land.\n\nWij brengen je hiervan op de hoogte zodra dit het geval is.");
  i18n.put("screen.home.item.lowercase.premium","Premium+");
  i18n.put("popup.text.filesystem.init","Initialisatie van het bestandssysteem. Deze actie kan enkele minuten in beslag nemen, even geduld.");
  // Step 1/2 here and step 2/2 under database.update.puid.steptwo are separate keys. The step
  // numbers are fixed text, not placeholders.
  i18n.put("popup.text.database.update.puid.stepone","Gegevensupdate van de applicatie Deze actie kan enkele minuten in beslag nemen, even geduld.\n\nstap 1/2");
  i18n.put("form.email.title","Voer je e-mail in:");
  i18n.put("screen.settings.disk.change.title","Opslagruimte veranderen");
  i18n.put("screen.home.item.mp3s","MIJN MP3");
  i18n.put("popup.action.close","Sluiten");
  i18n.put("screen.settings.facebook.logout.title","Niet meer inloggen met Facebook");
  i18n.put("error.outOfMemory.title","Onvoldoende geheugen");
  i18n.put("popup.text.stop.download","Wil je de lopende downloads onderbreken om het fragment te beluisteren? Je kan de downloads hervatten in het optiescherm.");
  i18n.put("popup.text.playlistCreation.success","De playlist '{0}' werd succesvol aangemaakt.");
  i18n.put("live.feed.share","{0} beveelt je aan");
  i18n.put("live.popup.share.retrievingFriends","Vrienden terughalen?");
  i18n.put("offer.free","Gratis");
  i18n.put("popup.text.wronglogin","Inlogggevens ongeldig.\n\nWachtwoord vergeten?\nOm jouw wachtwoord te herinitialiseren, klik je op de link 'Wachtwoord vergeten?'");
  i18n.put("popup.text.deleteplaylist.confirm","Weet je zeker dat je de playlist '{0}' definitief wil wissen?");
  i18n.put("menu.sharealbum.friends","Delen op Deezer");
  i18n.put("screen.home.item.news","NIEUW");
  i18n.put("screen.search.all","Alles");
  i18n.put("info.search.noTrack","Geen titel gevonden in '{0}'.");
  // {0} and {1} are filled in the order they appear. For example, a track and a station give
  // "Wordt beluisterd: <track> van <station>".
  i18n.put("screen.radio.webradios.onair","Wordt beluisterd: {0} van {1}");
  i18n.put("screen.login.noaccount.label","Geen Deezer account?");
  i18n.put("screen.buylist.title","Mijn aankopen");
  i18n.put("screen.favoritealbums.title","Favoriete albums");
  i18n.put("menu.quit","Verlaten");
  i18n.put("screen.login.title","Deezer.com account");
  i18n.put("live.feed.comment","{0} heeft een commentaar geplaatst over");
  i18n.put("screen.search.album","Albums");
  i18n.put("popup.text.unlinkingDetails","Jouw account is al gekoppeld aan twee andere mobiele apparaten.\nIndien je jouw account wil koppelen aan het apparaat dat je momenteel gebruikt, surf naar\nwww.deezer.com\nvanop een computer.\nWis het apparaat dat je wil ontkoppelen in de rubriek 'Je gekoppelde apparaten' onder de tab 'Mijn aanbieding'.\nStart de applicatie vervolgens opnieuw op vanop je mobiele apparaat in Online mode.");
  i18n.put("popup.tips.download.willStartWhen.network","De download start zodra de applicatie verbonden is via WiFi.\nJe kan ook downloaden via 3G of Edge aan de hand van optie '{0}'.\nIn dat geval raden wij een forfait voor onbeperkt mobiel internet aan.");
  i18n.put("screen.pageAlbum.sameArtist","Van dezelfde artiest");
  i18n.put("popup.tips.downloadFeature.noTouchscreen","TIP\nDe playlists en albums kunnen gedownload worden zodra de applicatie verbonden is via WiFi. Downloaden via het mobiele netwerk kan geactiveerd worden in de opties.");
  // The plural partner of label.playlist.single. {0} is the count, so 7 gives "7 Playlists".
  i18n.put("label.playlist.plural","{0} Playlists");
  i18n.put("popup.text.addplaylistfavorite.error","'{0}' toevoegen aan jouw playlists van vrienden is mislukt!");
  i18n.put("popup.text.deviceAlreadyLinked","Je account is al gekoppeld aan twee andere apparaten.\nDe Premium + functionaliteiten zijn niet beschikbaar op dit apparaat.");
  i18n.put("menu.addToPlaylist","Toevoegen aan een playlist?");
  i18n.put("menu.pause","Pauze");
  // The notifier messages take two placeholders, with {0} before {1} and " - " between them. The
  // success text under screen.buy.notifier.success.downloadtrack uses the same layout.
  i18n.put("screen.buy.notifier.failed.downloadtrack","Downloaden {0} - {1} mislukt. Probeer het later opnieuw.");
  i18n.put("screen.pageArtist.more","Meer weergeven");
  i18n.put("popup.text.deletealbumfavorite.error","'{0}' verwijderen uit jouw favoriete albums is mislukt!");
  i18n.put("screen.settings.account.user.value","{0}");
  i18n.put("screen.buylist.filter.artists","Artiesten");
  i18n.put("info.search.noSmartRadio","Geen Smartradio beschikbaar voor '{0}'.");
  i18n.put("screen.settings.facebook.login.info","Facebook gebruiken met Deezer");
  i18n.put("screen.settings.account.user.title","Gebruiker");
  i18n.put("screen.pageAlbum.tracks","tracks");
  i18n.put("popup.tips.smartradio","De Deezer smartradio is een radio aangemaakt op basis van de artiest die u hebt geselecteerd. De radio stelt je songs voor van deze artiest en soortgelijke artiesten.");
  i18n.put("menu.createPlaylist","Een playlist aanmaken?");
  i18n.put("info.friendsPlaylists.empty","Je hebt geen playlists van vrienden.");
  i18n.put("screen.settings.network.title","Netwerk");
  i18n.put("screen.settings.store.musicFolder.change.title","Van bestand veranderen");
  i18n.put("screen.buylist.filter.recents","Recent");
  // Both placeholders are followed by the unit "Mb". With {0} = 120 and {1} = 512 it reads "120 Mb
  // / 512 Mb".
  i18n.put("screen.settings.disk.available.value","{0} Mb / {1} Mb");
  i18n.put("screen.buy.notifier.success.downloadtrack","Downloaden {0} - {1} geslaagd.");
  // Shows {1} in parentheses after {0}. With "Premium +" and a second value X the result is
  // "Premium + (X)".
  i18n.put("screen.settings.account.offer.value","{0} ({1})");
  i18n.put("screen.home.item.lowercase.comunity","Gemeenschap");
  // Stored as the string "171", like every other value. A caller that needs it as a number has to
  // parse it.
  i18n.put("popup.text.licenceExpiration.warning.spanStart","171");
  i18n.put("popup.text.subscribing","Er werd een e-mail gestuurd naar het adres van je Deezer account. Daarin staan alle stappen beschreven om te genieten van je gratis proefperiode. Je kan ook surfen naar de site www.deezer.com en de tab ?Premium Abonnement? raadplegen.");
  i18n.put("screen.pageAlbum.chronic","Kroniek");
  i18n.put("screen.userFeed.title","Recente activiteiten");
  i18n.put("popup.action.more","Meer weten");
  i18n.put("screen.radio.webradios.title","Genres");
  i18n.put("storage.total","Totaal:");
  i18n.put("share.method.title","Delen op");
  i18n.put("popup.text.addplaylistfavorite.success"," Playlist '{0}' werd succesvol toegevoegd.");
  i18n.put("screen.player.subscription.button","De volledige song beluisteren");
  i18n.put("popup.text.addalbumfavorite.error","'{0}' toevoegen aan uw favoriete albums is mislukt!");
  i18n.put("screen.pageArtist.biography.nationality","Nationaliteit");
  i18n.put("screen.home.item.lowercase.playlists","Playlists");
  i18n.put("screen.search.artist","Artiest");
  // {0} appears right before "Voor optimaal gebruik" with no space or newline between them. Any
  // separator has to come from the text passed in as {0}.
  i18n.put("popup.text.welcome.premium","Welkom in de wereld van \nDeezer Premium + !\n\nMet jouw abonnement kan je al je muziek onbeperkt beluisteren: titels zoeken, je playlists downloaden, beluisteren met of zonder WiFi/3G/Edge?\n\n{0}Voor optimaal gebruik, download nu jouw favoriete playlists en albums!\n\nVeel luisterplezier...");
  i18n.put("screen.login.password","Wachtwoord");
  i18n.put("live.feed.createPlaylist","{0} heeft een playlist aangemaakt");
  i18n.put("live.popup.share.title","Delen met");
  i18n.put("popup.action.orange.link","Jouw account koppelen");
  i18n.put("screen.settings.account.logout.info","Gebruiker veranderen");
  i18n.put("offer.premium","Premium +");
  i18n.put("store.deezer.wallet.name","Resterend krediet");
  i18n.put("live.feed.info.albumCount","{0} albums");
  i18n.put("storage.free","Vrij:");
  i18n.put("screen.home.item.comunity","GEMEENSCHAP");
  i18n.put("popup.text.deleteplaylist.success","Playlist '{0}' werd succesvol verwijderd.");
  i18n.put("network.error.offline.question","Wil je terug naar Online mode via de opties?");
  i18n.put("screen.settings.store.refresh.info","Het resterende kredietsaldo voor de stores actualiseren");
  i18n.put("screen.radio.webradios.radio.singular","radio");
  i18n.put("screen.login.forgot.password","Wachtwoord vergeten?");
  i18n.put("menu.subscription","De 30 sec beperking deblokkeren");
  // {1} is followed by a literal percent sign. With {0} = 80 and {1} = 15 it reads "80 Mb (15%)".
  i18n.put("screen.settings.disk.used.value","{0} Mb ({1}%)");
  i18n.put("menu.deleteplaylist","De playlist verwijderen");
  i18n.put("menu.play","Hervatten");
  i18n.put("info.playlist.empty","Deze playlist is leeg.");
  // Language names are written in Dutch. language.english gives "Engels" and language.french gives
  // "Frans".
  i18n.put("language.english","Engels");
  i18n.put("action.delete","Verwijderen");
  i18n.put("track.label"," song");
  i18n.put("screen.radio.webradios.radio.plural","radio's");
  // A unit word kept apart from the numbers, for the caller to join to a size. It is separate from
  // the "Mb" written inside screen.settings.disk.*.value.
  i18n.put("storage.unit.mbytes","Mo");
  i18n.put("screen.settings.disk.empty.title","Alles wissen");
  i18n.put("screen.home.search.tip","Toegang tot meer dan 10 miljoen songs?");
  i18n.put("popup.text.addToPlaylist.error","'{0}' toevoegen aan playlist '{1}' is mislukt!");
  i18n.put("popup.text.needLicence","Je abonnement moet geverifieerd worden. De applicatie maakt tijdelijk verbinding met het netwerk.");
  i18n.put("popup.text.loading.wait","Opladen.\n Even geduld alstublieft...");
  i18n.put("screen.pageArtist.similarArtists","Soortgelijke artiesten");
  i18n.put("screen.pageArtist.top","Top Songs");
  i18n.put("menu.track.delete","De song verwijderen");
  i18n.put("popup.text.addalbumfavorite.alreadyfavorite"," '{0}' werd al toegevoegd aan jouw favoriete albums.");
  i18n.put("storage.intern","Intern geheugen");
  i18n.put("popup.text.playlistCreationError.emptyName","Lege namen zijn niet toegestaan.");
  i18n.put("screen.playlists.exitDownloadsManagement","Afsluiten");
  i18n.put("action.download","MP3");
  i18n.put("menu.buyTrack","Kopen");
  i18n.put("screen.search.button","Zoeken");
  // The ".OLD" ending is just part of the key string. It is stored and looked up like any other
  // key.
  i18n.put("live.popup.share.title.OLD","De vrienden selecteren:");
  i18n.put("popup.text.start.download","Wil je de downloads in de wachtrij hervatten?");
  i18n.put("screen.settings.disk.title","Opslagruimte");
  i18n.put("screen.settings.account.logout.title","Uitloggen");
  i18n.put("screen.home.item.lowercase.settings","Opties");
  i18n.put("info.favoritealbums.noFavAlbum","Je hebt geen favoriete albums.");
  i18n.put("popup.text.addartistfavorite.success"," '{0}' werd succesvol toegevoegd aan jouw favoriete artiesten.");
  // popup.action.* keys hold the button captions used in popups, such as Ja, Nee, Ok and
  // Annuleren. These are separate from the softkey.* captions, even where the words match.
  i18n.put("popup.action.ok","Ok");
  i18n.put("screen.playlists.enterDownloadsManagement","Downloads");
  i18n.put("screen.settings.disk.used.title","Deezer gegevens");
  i18n.put("softkey.select","Selecteren");
  i18n.put("popup.tips.download.click.playlists","Selecteer de playlists die je wil downloaden en druk op '{0}'. Het groene logo geeft aan dat je playlist gedownload is. We raden je aan om het apparaat op te laden tijdens de downloads.");
  i18n.put("menu.album.action","Acties op het album");
  i18n.put("popup.tips.download.available","Druk op de knop '{0}' om je muziek altijd te kunnen beluisteren, zelfs zonder WiFi of 3G-verbinding.");
  i18n.put("screen.login.main.label","Voer je Deezer logingegevens in:");
  i18n.put("edittext.submit","Valideren");
  // Starts with a space, like offer.orange.premium. The space stays in the value.
  i18n.put("offer.lbp.premium"," Mix'n'Move");
  i18n.put("popup.text.addartistfavorite.error","'{0}' toevoegen aan jouw favoriete artiesten is mislukt!");
  i18n.put("popup.action.no","Nee");
  i18n.put("popup.action.select","Selecteren");
  i18n.put("label.album.plural","{0} Albums");
  i18n.put("album.unknown","Album onbekend");
  i18n.put("screen.home.item.buylist","MIJN AANKOPEN");
  i18n.put("screen.login.register","Inschrijven");
  i18n.put("label.album.single","{0} Album");
  i18n.put("popup.text.deleteplaylistfavorite.error","'{0}' verwijderen uit jouw playlists van vrienden is mislukt!");
  i18n.put("screen.main.item.settings","Opties");
  i18n.put("popup.text.addartistfavorite.alreadyfavorite"," '{0}' werd al toegevoegd aan jouw favoriete artiesten.");
  i18n.put("popup.action.goToSettings","Naar de opties gaan");
  i18n.put("screen.settings.facebook.error.fb_already_linked","Deezer Facebook account is gekoppeld aan een andere Deezer gebruiker.");
  i18n.put("screen.mp3.title","Mijn MP3s");
  i18n.put("popup.text.playlistCreation.error"," '{0}' toevoegen is geannuleerd.");
  i18n.put("screen.settings.store.refresh.title","Updaten");
  // Same two-placeholder layout as popup.text.addToPlaylist.success: {0} is the item and {1} the
  // playlist, each in single quotes.
  i18n.put("popup.text.removeFromPlaylist.success","'{0}' werd succesvol verwijderd uit playlist '{1}'.");
  i18n.put("screen.login.connect.facebook","Aanmelden via Facebook");
  i18n.put("screen.login.password.tip","Wachtwoord");
  i18n.put("screen.login.registrationText","Geen account?");
  i18n.put("popup.addingToPlaylist.title.choose","Een playlist kiezen:");
  i18n.put("screen.settings.network.syncGeneric.info","De synchronisatie van de playlists en albums activeren");
  i18n.put("info.search.noArtist","Geen artiest gevonden voor '{0}'.");
  i18n.put("screen.settings.network.syncMobNet.title","Downloaden via 3G/Edge");
  i18n.put("popup.action.newPlaylist","Nieuwe playlist?");
  i18n.put("popup.tips.title","TIP");
  i18n.put("popup.filesystem.error","Er is een probleem vastgesteld op je geheugenkaart.\nStart je telefoon opnieuw op.\nIndien het probleem blijft bestaan, kan je geheugenkaart formatteren een oplossing bieden.");
  // {0} and {1} are the item and the playlist, in that order. This matches the matching error key,
  // popup.text.addToPlaylist.error.
  i18n.put("popup.text.addToPlaylist.success","'{0}' werd succesvol toegevoegd aan playlist '{1}'.");
  i18n.put("language.french","Frans");
  i18n.put("popup.text.addalbumfavorite.success"," '{0}' werd succesvol toegevoegd aan jouw favoriete albums.");
  i18n.put("screen.home.item.lowercase.special","Speciale inhoud");
  i18n.put("menu.shareartist","Delen");
  i18n.put("screen.settings.advanced.hideUnavailable.title","De in het grijs aangeduide songs niet weergeven");
  i18n.put("screen.settings.other.language.title","Taal");
  i18n.put("screen.settings.facebook.displayComments.title","Mijn commentaar publiceren");
  i18n.put("popup.text.storage.choose","De applicatie heeft meerdere opslagmedia gevonden, kies welke je wil gebruiken om de gegevens van de applicatie op te slaan:");
  i18n.put("screen.main.item.search","Zoeken");
  i18n.put("menu.repairtrack","Het bestand herstellen");
  i18n.put("popup.text.licenceError","De verificatie van het abonnement is mislukt wegens een netwerkfout.\nDe applicatie wordt afgesloten.");
  i18n.put("popup.text.database.updating","Update?");
  // The "\n\n" makes a blank line before the closing sentence about the trial period. The number
  // of days is written into the text.
  i18n.put("popup.text.subscribingDetails","Luister onbeperkt naar al je favoriete muziek altijd en overal, zelfs zonder WiFi of 3G verbinding dankzij de Premium + aanbieding.\nJe profiteert ook van de volledige Deezer site zonder reclame en zijn High Quality en je geniet van exclusieve inhoud en privilege voordelen.\n\nDeezer biedt je vanaf nu 15 dagen gratis proefperiode zonder verplichtingen.");
  i18n.put("info.search.noAlbum","Geen album gevonden voor '{0}'.");
  i18n.put("screen.home.item.albums","ALBUMS");
  i18n.put("screen.friendsplaylists.title","Playlists van vrienden");
  i18n.put("screen.news.category.releases","RELEASES");
  i18n.put("popup.action.subscribe","Testen");
  i18n.put("popup.addingToPlaylist.title.noPlaylist","Geen playlist beschikbaar.");
  i18n.put("menu.unsynchronizeplaylist","De playlist desynchroniseren");
  // "\n " starts the second sentence on a new line with a leading space. {0} is the downloaded
  // item.
  i18n.put("screen.buy.success.downloadtrack","Het downloaden van {0} is gelukt. \n Deze piste is nu beschikbaar in jouw muziekrepertoire");
  i18n.put("screen.settings.facebook.displayComments.info","Deezer toestemming geven mijn aanbevelingen te publiceren op mijn muur");
  i18n.put("menu.sharealbum","Delen");
  i18n.put("popup.text.subscribingError","De volgende keer dat er verbinding wordt gemaakt met de applicatie, wordt je een e-mail gestuurd op het adres van je Deezer account. Daarin staan de stappen beschreven om van je gratis proefperiode te genieten. Je kan ook surfen naar de site www.deezer.com en de tab ?Premium Abonnement? raadplegen.");
  i18n.put("screen.settings.facebook.error.id","Toegang tot uw Facebook account onmogelijk. \nProbeer het later opnieuw");
  i18n.put("network.error","Verbinding maken met Deezer.com is mislukt.");
  i18n.put("menu.context","Opties van de selectie");
  i18n.put("form.search.title","Zoeken:");
  i18n.put("popup.action.continue","Verder gaan");
  i18n.put("live.popup.share.noFriends","Geen vriend beschikbaar.");
  i18n.put("screen.settings.network.syncWifi.info","Aanbevolen waarde: AAN");
  i18n.put("popup.text.storage.biggest","De applicatie heeft een opslagapparaat gevonden dat groter is dan datgene dat je nu gebruikt, wil je veranderen van opslagruimte? Alle tot nu toe opgeslagen gegevens worden definitief gewist.");
  // Second half of the two-step update message. It ends with "stap 2/2" on its own line after a
  // blank line.
  i18n.put("popup.text.database.update.puid.steptwo","Gegevensupdate van de applicatie. Deze actie kan enkele minuten duren, even geduld aub.\n\nstap 2/2");
  i18n.put("softkey.quit","Afsluiten");
  i18n.put("screen.artists.favorites.title","Smartradio");
  i18n.put("screen.myMusic.item.topCharts","Top Charts");
  i18n.put("network.error.offline","Gegevens momenteel niet beschikbaar in Offline mode.");
  i18n.put("screen.welcome.title","Welkom");
  i18n.put("popup.tips.downloadFeature.touchscreen.noWifi","TIP\nSelecteer de playlists die je wil terugvinden in offline mode. Ze worden gedownload zodra de applicatie verbonden is met het mobiele netwerk.\nWij raden een forfait voor onbeperkt mobiel internet aan.\nEen optie maakt het mogelijk om de downloads te onderbreken om te streamen.");
  i18n.put("menu.nowPlaying","Wordt beluisterd");
  // The chosen location in {0} comes after a colon and a newline, so it appears on its own line.
  i18n.put("popup.text.music.selected", "De muziek die je hebt gekocht wordt gedownload op:\n{0}");
  // The last pair put. When load returns, the table holds exactly the entries put above and
  // nothing from before the clear.
  i18n.put("screen.pageArtist.text.item.more","gevonden");
 }
}
