/*
 * Fills a caller-supplied Hashtable with French interface text, keyed by dotted identifiers that
 * group the strings by screen, menu, popup, network error, share method or feed event. load
 * empties the table, adds an entry under the empty key, then makes one put per key, so afterwards
 * the table holds exactly the pairs written here. Many values contain positional markers such as
 * {0} and {1}, which the code that reads the table must fill in. Some values also begin or end
 * with spaces or newlines so that they can be joined to neighbouring text. The class keeps no
 * state of its own; the table belongs to the caller, and load changes it in place.
 */
package dz.utils.lang;

import java.util.Hashtable;

/**
 * Has no fields, so one instance can refill any number of tables, and repeated calls on the same
 * table give the same contents each time.
 */
public class Lang_FR implements LanguageLoader {

	/**
	 * Declared final, so a subclass cannot change what gets loaded. The table is a raw Hashtable,
	 * so keys and values are typed as Object, but every pair written here is a String pair.
	 * Hashtable throws NullPointerException on a null key or value, which is why every entry is a
	 * literal. A null table fails at the clear call, before anything is written.
	 */
	public final void load(Hashtable dico) {
		// Emptying the table first means that reusing it after another language's load removes any
		// key that this class does not define, instead of leaving that language's text in place.
		// Any extra entries the caller had put in the table are removed as well.
		dico.clear();
		// Default
		dico.put("", "");
		
		// Confirmation questions live under popup.text.* and their button labels under
		// popup.action.* (yes, no, cancel and so on), so a dialog's text and its buttons are
		// fetched by separate keys.
		dico.put("popup.text.exit", "Etes-vous sûr(e) de vouloir quitter l'application ?");
		dico.put("screen.main.item.music", "Musique");
		dico.put("network.error.lowbattery", "La connexion a échoué. La batterie est trop faible pour effectuer des connections réseau.");
		// The marker is replaced by the playlist's name. For example, with the name "Road Trip"
		// the text reads "...supprimer la playlist 'Road Trip' de vos favoris ?". The quotes
		// around {0} are ordinary characters in the stored value.
		dico.put("popup.text.deleteplaylistfavorite.confirm", "Etes-vous sûr(e) de vouloir supprimer la playlist '{0}' de vos favoris ?");
		// This is the singular half of a pair with label.playlist.plural. The table stores both
		// forms and chooses neither; the count decides which key the reader uses. Filling {0} with
		// 1 here gives "1 Playlist", and filling the plural with 3 gives "3 Playlists".
		dico.put("label.playlist.single", "{0} Playlist");
		dico.put("softkey.back", "Retour");
		dico.put("menu.shareplaylist", "Partager");
		// This value and popup.mode.offline are the two connection-mode labels, shown under the
		// prompt stored at popup.mode.text.
		dico.put("popup.mode.online", "Connecté");

		// popup.text.storage.choose asks the same question for application data. This variant is
		// for purchased music, and both values end in a colon because a list of devices follows
		// them.
		dico.put("popup.text.storage.music.choose", "L'application a détecté plusieurs périphériques de stockage, merci de bien vouloir choisir lequel sera utilisé pour stocker la musique que vous avez achetée :");
		dico.put("menu.playlist.action", "Actions sur la playlist");
		
		// The parenthesis warns the user that the password is case-sensitive. The value carries
		// only the prompt, and the table does not hold the password rules.
		dico.put("form.password.title", "Entrez votre mot de passe (Respectez les majuscules) :");
		// The value ends with a newline and two spaces, and these are part of the stored text.
		// Trimming them would change how the prompt is laid out above whatever follows it.
		dico.put("popup.mode.text", "Choisissez le mode de connexion de l'application Deezer\n  ");
		// {0} takes a count of titles. Filling it with 3 gives "3 titre(s)", and the "(s)" form
		// reads correctly for any count, so no plural key is needed.
		dico.put("screen.settings.store.credits", "{0} titre(s)");
		
		// The all-caps home labels such as this one have mixed-case twins under
		// screen.home.item.lowercase.*. The two casings are stored separately and nothing converts
		// one into the other, so renaming an item means editing both keys.
		dico.put("screen.home.item.special", "CONTENU SPECIAL");

		dico.put("screen.buylist.filter.tracks", "Pistes");

		
		dico.put("menu.albumPage", "Fiche album");
		// This question and popup.text.stop.download are opposite choices: this one gives priority
		// to downloads over playback, the other gives priority to playback over downloads.
		dico.put("popup.text.stop.streaming", "Voulez-vous interrompre la lecture en cours pour permettre les téléchargements ?");
		// {0} is filled with the name of a storage location, for example the value stored under
		// storage.memoryCard or storage.intern.
		dico.put("screen.settings.disk.change.info", "Données stockées sur {0}");
		dico.put("info.myPlaylists.empty", "Vous n'avez aucune playlist. Utilisez 'ajouter une playlist' du menu, lors de l'écoute d'un titre pour en créer une.");
		// This is the mixed-case twin of screen.home.item.mp3s, whose value is "MES MP3".
		dico.put("screen.home.item.lowercase.mp3s", "Mes MP3");
		dico.put("form.smartradio.title", "Entrez un nom d'artiste :");
		dico.put("menu.recommend.deezer", "Recommander Deezer");
		dico.put("menu.downloadplaylist", "Télécharger la playlist");
		dico.put("screen.settings.facebook.logout.info", "Ne pas utiliser Facebook avec Deezer");
		dico.put("bb.noMemoryCard", "L'application nécessite l'utilisation d'une carte mémoire pour fonctionner.");
		dico.put("popup.mode.offline", "Déconnecté");
		
		// Like the other live.feed.* values, this text ends at a preposition ("avec"). {0} covers
		// only the person acting, so the name of the friend or item has to be shown after this
		// value by the code that displays the feed.
		dico.put("live.feed.friendAdded", "{0} est désormais ami avec");
		// The value begins with a space, which is kept as part of the text. The other
		// favourite-related success, already-favourite and error messages written with a leading
		// space keep it too, and their variants without the space do not.
		dico.put("popup.text.deletealbumfavorite.success", " '{0}' a été retiré de vos albums favoris avec succès.");
		dico.put("popup.action.quit", "Quitter");
		dico.put("popup.addingToPlaylist.title.retrievingPlaylists", "Récupération des playlists...");
		// network.error.lowbattery, network.error.nonetwork and network.error.lowsignal share the
		// same opening sentence and differ only in the stated cause, so the user can tell the
		// failure cases apart.
		dico.put("network.error.nonetwork", "La connexion a échoué. Aucun réseau ne semble actuellement disponible.");
		// Paired .title and .info keys, such as this advanced setting or the settings network
		// entries, hold a setting's main label and its second line separately.
		dico.put("screen.settings.advanced.autoResumeMusic.title", "Reprendre automatiquement la lecture après un appel ou un sms");
		dico.put("screen.login.connecting", "Connexion");
		dico.put("screen.login.email", "Email");
		dico.put("storage.memoryCard", "Carte mémoire");
		dico.put("popup.text.deletealbumfavorite.confirm", "Etes-vous sûr(e) de vouloir supprimer '{0}' de vos albums favoris ?");
		dico.put("popup.text.nevershowagain", "Ne plus afficher ce message");
		dico.put("screen.settings.disk.available.title", "Espace disponible");
		dico.put("screen.settings.disk.empty.info", "Supprime les données Deezer");
		dico.put("network.firstConnectFailed", "Erreur de connexion réseau. Vérifiez vos paramètres de connexion réseau, puis redémarrez.");
		dico.put("error.outOfMemory", "L'application Deezer va fermer. Essayez de fermer toutes les autres applications ouvertes et redémarrez Deezer.");
		// The embedded \n splits the message into a question and an instruction; line breaks
		// inside values are stored as escape sequences rather than added by the reader.
		dico.put("screen.buy.ask.orangemigration", "Client de l'ancien music Store d'Orange ?\nAppuyer sur OK pour transférer votre historique et vos crédits sur Deezer.");
		dico.put("live.feed.notifier.label", "Message Deezer");
		dico.put("screen.settings.network.offline.info", "Aucun accès réseau");
		dico.put("screen.radio.smartradio.title", "Artistes");
		dico.put("softkey.menu", "Menu");
		dico.put("screen.login.connect", "S'identifier");
		dico.put("menu.deletealbum", "Supprimer l'album");
		dico.put("menu.goTo", "Aller vers...");
		
		dico.put("popup.text.logout", "Etes-vous sûr(e) de vouloir vous déconnecter ?");
		dico.put("menu.artistPage", "Fiche artiste");
		// The value ends with its own newline, so any text placed after it starts on a new line
		// without the caller adding a break.
		dico.put("popup.text.welcome.sentence.unlimitedDataPlan", "Un forfait internet mobile illimité est fortement recommandé.\n");
		dico.put("screen.main.title", "Accueil");
		dico.put("popup.text.serverError", "Le serveur a rencontré une erreur.");
		dico.put("screen.settings.advanced.title", "Réglages avancés");
		dico.put("popup.text.storage.selected", "Les données de l'application Deezer seront stockées sur :\n{0}");
		// {0} stands alone between two newlines, so whatever is filled in becomes its own
		// paragraph. Filling it with an empty string leaves an empty line between the feature list
		// and the closing sentence.
		dico.put("popup.text.welcome.free", "Bienvenue dans l'application Deezer,\n\nCette version vous permet d'écouter gratuitement les radios Deezer et la smartradio, une radio intelligente qui s'adapte à vos goûts.\nVous pouvez également découvrir les autres fonctionnalités de l'application Deezer en mode 30 secondes : recherche parmi 10 millions de titres, écoute et téléchargement de votre musique (playlists, albums favoris)...\n{0}\nBonne écoute !");
		dico.put("playlist.created", "créée par {0}");
		dico.put("popup.text.addingToPlaylist", "Ajout en cours...");
		dico.put("screen.pageArtist.biography.born", "Né le");
		dico.put("network.error.lowsignal", "La connexion a échoué. Le signal réseau semble trop faible.");
		dico.put("popup.text.deleteplaylist.error", "La suppression de la playlist '{0}' a échoué !");
		dico.put("screen.login.email.tip", "Email");
		// The whole value is the marker, so the displayed text is exactly the argument, for
		// example the result of looking up language.french. screen.settings.account.user.value
		// works the same way.
		dico.put("screen.settings.other.language.value", "{0}");
		dico.put("screen.buy.error.getbuylist", "Impossible d'obtenir votre liste de pistes achetées depuis Deezer Store.\n Veuillez réessayer plus tard.");
		dico.put("screen.home.item.settings", "OPTIONS");
		dico.put("screen.search.text.smartradio", "Entrez le nom d'un artiste :");
		dico.put("share.method.deezer", "Deezer");
		dico.put("popup.action.orange.return", "Retour sur Deezer");
		dico.put("screen.buy.error.downloadtrack", "Impossible de télécharger {0}.\n Veuillez réessayer plus tard.");
		// The text is identical to the start of the two database update step messages, which add a
		// step counter at the end.
		dico.put("popup.text.database.expired", "Mise à jour des données de l'application. Cette opération peut prendre plusieurs minutes, merci de bien vouloir patienter.");
		
		dico.put("screen.myMusic.item.friendsPlaylists", "Playlists d'amis");
		dico.put("screen.settings.facebook.error.login", "Impossible de s'identifier à Facebook. \nVeuillez réessayer plus tard.");
		dico.put("screen.settings.facebook.displayCurrentMusic.info", "Autoriser Deezer à publier mes écoutes en temps réel sur mon mur");
		dico.put("popup.action.later", "Plus tard");
		dico.put("screen.news.title", "Actualité");
		dico.put("screen.home.item.premium", "PREMIUM +");
		dico.put("screen.settings.account.offer.title", "Offre");
		// The success message speaks of friends' playlists, while its companion confirmation
		// speaks of favourites. Both are stored exactly as shown, and editing one does not change
		// the other.
		dico.put("popup.text.deleteplaylistfavorite.success", " '{0}' a été retiré de vos playlists d'amis avec succès.");
		// Identical texts stored under different keys, such as "Annuler" under edittext.cancel,
		// softkey.cancel and popup.action.cancel, are independent entries. Each caller looks up
		// its own key, so a change to one value leaves the others as they are.
		dico.put("edittext.cancel", "Annuler");
		dico.put("share.method.other", "Autre application");
		dico.put("screen.settings.other.advancedSettings.title", "Réglages avancés");
		dico.put("menu.shareplaylist.friends", "Partager sur Deezer");
		dico.put("screen.radio.smartradio.search.tip", "Recherchez une SmartRadio");
		dico.put("screen.home.item.playlists", "PLAYLISTS");
		// The two markers are filled in order, each with the name of a download option, and the
		// name is shown between single quotes. Changing their order in the sentence changes which
		// option appears first.
		dico.put("popup.tips.download.willStartWhen.noSuspend", "Pour que le téléchargement commence, cochez l'option '{0}' ou '{1}'.\nUne connexion WiFi ou un forfait internet mobile illimité est fortement recommandé.");
		dico.put("popup.text.deleting", "Suppression...");
		dico.put("screen.playlists.title", "Mes Playlists");
		// {0} is a number of minutes. Filling it with 12 ends the sentence with "dans 12 min.".
		// The hourly limit of 5 is fixed text in the value and is not filled in by any marker.
		dico.put("popup.text.smartradio.limit", "La SmartRadio n'autorise que 5 changements de titres par heure.\nVous pourrez de nouveau changer de titre dans {0} min.");
		dico.put("screen.myMusic.title", "Ma Musique");
		dico.put("screen.settings.store.title", "Acheter des MP3s");
		dico.put("softkey.cancel", "Annuler");
		dico.put("popup.text.createPlaylist.error.double", "Cette playlist existe déjà.");
		dico.put("screen.pageArtist.biography", "Biographie");
		dico.put("screen.settings.facebook.displayEvaluations.info", "Autoriser Deezer à publier mes recommandations sur mon mur");
		dico.put("screen.welcome.button.prev", "Précédent");
		// The singular "piste" here and the plural screen.pageAlbum.tracks are stored without a
		// number, unlike the label.* pairs, so the count must be added by the caller next to the
		// word.
		dico.put("screen.pageAlbum.track", "piste");
		dico.put("menu.playOrPause", "Reprise / Pause");
		dico.put("word.minutes", "minutes");
		dico.put("popup.action.help", "Aide");
		dico.put("screen.settings.store.musicFolder.change.info", "Modifier l'emplacement de téléchargement de la musique achetée sur le store.");
		dico.put("screen.myMusic.item.mp3", "Mes MP3s");
		dico.put("menu.track.action", "Actions sur la piste");
		// {0} is the number of titles and {1} the date until which they are valid. For example 3
		// and 31/12 give "3 titre(s) valide(s) jusqu'au 31/12".
		dico.put("screen.settings.store.credits.until", "{0} titre(s) valide(s) jusqu'au {1}");
		
		// {0} is the track and {1} the playlist. popup.text.removeFromPlaylist.success and
		// popup.text.addToPlaylist.success/error use the same order, so one pair of arguments
		// serves all of them.
		dico.put("popup.text.removeFromPlaylist.error", "La suppression de '{0}' de la playlist '{1}' a échoué !");
		dico.put("screen.settings.facebook.error.dz_already_linked", "Un autre compte Facebook est lié à votre compte Deezer. \nVeuillez modifier votre profil sur Deezer.com");
		dico.put("word.days", "jours");
		dico.put("screen.home.item.lowercase.buylist", "Mes achats");
		// {0} and {1} are button labels shown in quotes, and the surrounding text refers to
		// pressing them in turn, so the first marker is the button that starts the selection and
		// the second the one that confirms it.
		dico.put("popup.tips.download.info", "Le téléchargement de vos playlists et albums favoris vous permet de les écouter tout le temps, même sans connexion wifi ou 3G. Appuyez sur le bouton '{0}', sélectionnez les playlists ou albums que vous souhaitez écouter et appuyez sur '{1}'. Le téléchargement commence dès que l'application est connectée. Nous vous recommandons de placer l'appareil en charge pendant les téléchargements.");
		dico.put("live.feed.playlistFan", "{0} est devenu fan de la playlist");
		dico.put("popup.text.addplaylistfavorite.alreadyfavorite", " '{0}' a déjà été ajouté à vos playlists favoris.");
		dico.put("screen.settings.facebook.title", "Facebook");
		// {0} holds a time span that completes "dans moins de". It should read naturally after
		// that phrase, for example "3 jours", which could be built from word.days, word.hours or
		// word.minutes.
		dico.put("popup.text.licenceExpiration.warning", "Afin de vérifier votre abonnement et vous permettre de continuer à utiliser les services Deezer sur votre mobile, l'application devra se connecter au réseau dans moins de {0}.\nIl vous suffit de connecter l'application en WiFi/3G/Edge quelques instants pour effectuer cette vérification dès maintenant.");
		dico.put("screen.radio.smartradio.search.button", "Rechercher");
		dico.put("screen.home.item.radios", "RADIOS");
		dico.put("live.feed.artistFan", "{0} est devenu fan de l'artiste");
		dico.put("live.feed.albumFan", "{0} est devenu fan de l'album");
		dico.put("popup.action.cancel", "Annuler");
		dico.put("blackberry.urlhandler.menuitem", "Ouvrir avec Deezer");
		
		dico.put("screen.settings.facebook.displayCurrentMusic.title", "Ajouter au journal");
		dico.put("screen.settings.other.deezerInfo.title", "Version {0}");
		// This text and popup.tips.download.click.playlists differ only in the item type, and both
		// refer to one button through {0}.
		dico.put("popup.tips.download.click.albums", "Sélectionnez les albums que vous souhaitez télécharger et appuyez sur '{0}'. Le logo vert indiquera que votre album est téléchargé. Nous vous recommandons de placer l'appareil en charge pendant les téléchargements.");
		
		dico.put("popup.daemon.error", "Le module natif a rencontré un problème, empêchant l'application de démarrer.\nNous vous conseillons de redémarrer votre appareil puis relancer l'application.\nSi le problème persiste, réinstallez l'application depuis http://m.deezer.com.");
		dico.put("bb.massStorageMode", "L'application doit quitter car elle ne peut fonctionner lorsque le matériel est connecté à un ordinateur en mode 'Mémoire de masse'.");
		dico.put("popup.action.yes", "Oui");
		dico.put("screen.settings.facebook.displayEvaluations.title", "Publier mes recommandations du mur");
		dico.put("screen.settings.facebook.dialog.logout", "Êtes vous certain de ne plus vouloir utiliser votre compte Facebook dans Deezer ?");
		dico.put("screen.settings.other.help.title", "Aide en ligne");
		dico.put("screen.settings.network.offline.title", "Mode Hors Connexion");
		// The four popup.tips.downloadFeature.* variants differ by touchscreen or not and by which
		// networks are available. The caller picks one by key, and each value opens with the same
		// ASTUCE line that popup.tips.title holds on its own.
		dico.put("popup.tips.downloadFeature.noTouchscreen.noWifi", "ASTUCE\nLes playlists et albums seront téléchargés dès que l'application sera connectée au réseau mobile.\nUn forfait internet mobile illimité est fortement recommandé.\nUne option vous permet de suspendre les téléchargements pour favoriser le streaming.");
		dico.put("popup.tips.downloadFeature.touchscreen.noMobileNetwork", "ASTUCE\nSélectionnez les playlists que vous voulez retrouver en mode hors connexion. Elles seront téléchargées dès que l'application sera connectée en Wi Fi.");
		dico.put("menu.unsynchronizealbum", "Désynchroniser l'album");
		dico.put("screen.home.item.lowercase.albums", "Albums");
		// The two recommended values are given as fixed text: OFF for mobile-network sync here, ON
		// for the WiFi counterpart.
		dico.put("screen.settings.network.syncMobNet.info", "Valeur recommandée : OFF");
		dico.put("screen.settings.facebook.login.title", " S'identifier avec Facebook");
		dico.put("popup.text.subscribingAskConnect", "Pour vous envoyer l'email décrivant la marche à suivre pour bénéficier de votre essai gratuit, l'application a besoin de se connecter temporairement au réseau.");
		dico.put("screen.main.item.radios", "Radios");
		dico.put("share.method.bbm", "Blackberry Messenger");
		dico.put("popup.tips.download.willStartWhen.wifi", "Le téléchargement débutera dès que l'application sera connectée en WiFi.");
		dico.put("screen.settings.title", "Options");
		dico.put("screen.settings.facebook.error.link", "Impossible de lier votre compte Facebook et votre compte Deezer. \nVeuillez réessayer plus tard.");
		dico.put("info.artist.noRelated", "Aucun artiste similaire trouvé.");
		dico.put("popup.text.storage.wrong", "L'espace de stockage précédement utilisé semble avoir été retiré. Souhaitez-vous définir un nouvel espace de stockage ? Toutes les données préalablement enregistrées seront définitivement supprimées.");
		dico.put("screen.news.category.albumTopCharts", "Charts");
		// This plural form pairs with screen.pageArtist.text.item.more, whose value is "trouvé".
		// Neither form includes a count.
		dico.put("screen.pageArtist.text.items.more", "trouvés");
		dico.put("screen.settings.account.title", "Compte");
		dico.put("screen.myMusic.item.favorites", "Albums favoris");
		dico.put("no.data", "Aucun élément à afficher");
		dico.put("popup.action.retry", "Réessayer");
		dico.put("menu.settings", "Options");
		dico.put("popup.action.share", "Partager");
		dico.put("screen.main.footer.facebook", "Facebook + Deezer = Social Music");
		dico.put("popup.text.askTrackRemoval", "Supprimer '{0}' de la playlist ?");
		dico.put("word.hours", "heures");
		dico.put("menu.main", "Accueil");
		// The value starts with a space, so it can follow other text without an extra separator.
		// offer.lbp.premium is written the same way.
		dico.put("offer.orange.premium", " musique premium Deezer");
		dico.put("menu.downloadalbum", "Télécharger l'album");
		dico.put("screen.home.footer.notrack", "Pas de lecture en cours");
		dico.put("artist.unknown", "Artiste inconnu");
		// The ellipsis inside the parentheses is a single character, "…", not three dots, and is
		// stored as written.
		dico.put("popup.text.fileError", "L'application Deezer ne dispose pas d'assez d'espace mémoire sur le matériel ou sur la carte. Essayez de supprimer des fichiers (photos, applications, …) pour libérer de l'espace, ou installez une carte mémoire.");
		dico.put("screen.home.item.lowercase.news", "Actualité");
		dico.put("menu.removeFromPlaylist", "Supprimer de la playlist...");
		dico.put("textinput.tips.edition", "Cliquez pour éditer");
		// The key mixes capitals ("onLIne") and must be looked up exactly as spelled, because
		// Hashtable keys are matched by String.equals, which is case-sensitive.
		dico.put("popup.text.onLIne.noNetwork", "L'application Deezer passera en mode online dès que la qualité de réception du réseau le permettra.");
		dico.put("screen.home.item.lowercase.radios", "Radios");
		
		dico.put("popup.text.cacheEmptyUserConfirmation", "Etes-vous sûr de vouloir effacer toutes les données téléchargées ?");
		dico.put("popup.tips.downloadFeature.touchscreen", "ASTUCE\nSélectionnez les playlists que vous voulez retrouver en mode hors connexion. Elles seront téléchargées dès que l'application sera connectée en Wi Fi. Le téléchargement par le réseau mobile peut être activé dans les options.");
		dico.put("screen.player.subscription.text", "Extrait 30 secondes");
		dico.put("screen.search.title", "Recherche");
		dico.put("screen.page.random", "Aléatoire");
		// This is plain text with no marker, so the years shown change only when the value itself
		// is edited.
		dico.put("screen.settings.other.deezerInfo.value", "Copyright 2006-2011 - Deezer.com");
		dico.put("popup.text.copying", "Migration des données en cours...");
		dico.put("screen.topcharts.title", "Top Charts");
		dico.put("menu.track.download", "Télécharger le morceau");
		dico.put("menu.player", "Aller au lecteur");
		dico.put("screen.settings.network.syncGeneric.title", "Autoriser les téléchargements");
		dico.put("menu.sharetrack.friends", "Partager sur Deezer");
		dico.put("screen.settings.network.syncWifi.title", "Télécharger via WiFi");
		dico.put("screen.radio.list.title", "Webradios");
		dico.put("popup.daemon.error.title", "Erreur");
		
		dico.put("popup.tips.downloadFeature.noTouchscreen.noMobileNetwork", "ASTUCE\nLes playlists et albums seront téléchargés dès que l'application sera connectée en Wi Fi.");
		dico.put("screen.news.category.selection", "Sélection");
		dico.put("menu.addAlbumToFavorite", "Ajouter aux favoris");
		dico.put("screen.search.track", "Titre");
		dico.put("screen.settings.other.title", "Autre");
		dico.put("menu.sharetrack", "Partager");
		dico.put("screen.welcome.button.skip", "Passer");
		dico.put("screen.pageArtist.discography", "Discographie");
		dico.put("popup.text.welcome.noOffer", "Bienvenue !\n\nL'application Deezer vous donne accès gratuitement aux radios Deezer et à la smartradio.\nLes autres fonctionnalités de l'application ne sont pas encore disponibles dans le pays où vous vous trouvez. Nous vous tiendrons informé de la disponibilité de l'offre Premium + dans votre pays.\n\nBonne écoute !");
		
		
		dico.put("popup.action.allow", "Autoriser");
		// tracks.label and track.label begin with a space so they can follow a number directly.
		// For example 5 joined with this value gives "5 pistes", and 1 joined with the singular
		// gives "1 piste".
		dico.put("tracks.label", " pistes");
		dico.put("screen.radio.smartradio.favourites", "Artistes favoris");
		dico.put("screen.myMusic.item.playlists", "Mes Playlists");
		dico.put("screen.settings.store.refresh.error", "Impossible d'obtenir le nombre de crédits restants.\nVeuillez réessayer ultérieurement.");
		dico.put("popup.text.cacheEmptyConfirmation", "Tous les téléchargements ont été supprimés.");
		dico.put("popup.text.cacheFull", "Vous avez atteint la capacité maximale de votre périphérique de stockage. Veuillez supprimer des playlist ou albums téléchargés afin de pouvoir continuer le téléchargement en cours.");
		dico.put("form.newPlaylist.title", "Entrez un nouveau nom de playlist :");
		dico.put("live.stream.limit", "Votre compte Deezer est actuellement en mode écoute sur un autre appareil.\n\nVotre compte Deezer est strictement personnel et ne peut être utilisé en lecture que sur un seul appareil à la fois.");
		dico.put("popup.text.createPlaylist", "Choisir un nom de playlist:");
		dico.put("popup.text.createPlaylist.error.invalid", "Nom de playlist invalide.");
		dico.put("screen.login.register.label", "Inscrivez-vous gratuitement :");
		dico.put("screen.welcome.button.next", "Suivant");
		dico.put("menu.shareartist.friends", "Partager sur Deezer");
		dico.put("popup.text.storage.change", "Si vous modifiez l'emplacement du stockage des données, toutes les données de l'application seront définitivement effacées. Continuer ?");
		dico.put("store.p3t.wallet.name", "Pass 3 titres");
		
		dico.put("popup.text.empty.playlistCreation.error", "La création de la playlist '{0}' a échoué !");
		dico.put("popup.text.subscribingNoOffer", "L'offre Deezer Premium + permettant l'écoute et le téléchargement de toute votre musique dans votre appareil mobile n'est pas encore disponible dans votre pays.\n\nNous vous tiendrons informé dès que cela sera le cas. ");
		dico.put("screen.home.item.lowercase.premium", "Premium +");
		dico.put("popup.text.filesystem.init", "Initialisation du système de fichier. Cette opération peut prendre plusieurs minutes, merci de bien vouloir patienter.");
		// The step text "étape 1/2" is part of the stored value. Together with the steptwo key,
		// the two messages differ only in that final counter.
		dico.put("popup.text.database.update.puid.stepone", "Mise à jour des données de l'application. Cette opération peut prendre plusieurs minutes, merci de bien vouloir patienter.\n\nétape 1/2");
		dico.put("form.email.title", "Entrez votre email :");
		dico.put("screen.settings.disk.change.title", "Changer de stockage");
		dico.put("screen.home.item.mp3s", "MES MP3");
		dico.put("popup.action.close", "Fermer");
		dico.put("screen.settings.facebook.logout.title", "Ne plus s'identifier avec Facebook");
		dico.put("error.outOfMemory.title", "Mémoire insuffisante");
		dico.put("popup.text.stop.download", "Voulez-vous interrompre les téléchargements en cours\u00a0pour permettre la lecture du morceau ? Vous pouvez réactiver les téléchargements dans l'écran des options.");
		dico.put("popup.text.playlistCreation.success", "La playlist '{0}' a été créée avec succès.");
		dico.put("live.feed.share", "{0} vous recommande");
		dico.put("live.popup.share.retrievingFriends", "Récupération des amis...");
		dico.put("offer.free", "Gratuit");
		dico.put("popup.text.wronglogin", "Identifiants invalides.\n\nMot de passe oublié?\nPour réinitialiser votre mot de passe cliquez sur le lien 'Mot de passe oublié ?'");
		dico.put("popup.text.deleteplaylist.confirm", "Etes-vous sûr(e) de vouloir supprimer la playlist '{0}' définitivement ?");
		dico.put("menu.sharealbum.friends", "Partager sur Deezer");
		dico.put("screen.home.item.news", "ACTUALITE");
		dico.put("screen.search.all", "Tout");
		dico.put("info.search.noTrack", "Aucun titre trouvé pour '{0}'.");
		// The two markers are filled in order into "{0} de {1}". For example "A" and "B" give "A
		// l'écoute : A de B".
		dico.put("screen.radio.webradios.onair", "A l'écoute : {0} de {1}");
		dico.put("screen.login.noaccount.label", "Pas de compte Deezer ?");
		dico.put("screen.buylist.title", "Mes achats");
		dico.put("screen.favoritealbums.title", "Albums favoris");
		dico.put("menu.quit", "Quitter");
		dico.put("screen.login.title", "Compte Deezer.com");
		dico.put("live.feed.comment", "{0} a laissé un commentaire sur");
		dico.put("screen.search.album", "Album");
		// Each \n starts a new line of the instructions, so the menu path and the final step show
		// up as separate lines in the popup.
		dico.put("popup.text.unlinkingDetails", "Votre compte est déjà lié à deux autres appareils mobiles.\nSi vous souhaitez associer votre compte à l'appareil que vous utilisez actuellement, rendez-vous sur\nwww.deezer.com\ndepuis un ordinateur.\nDans l'onglet 'Mon offre', rubrique 'Vos appareils connectés', supprimez l'appareil que vous souhaitez déconnecter.\nRelancez ensuite l'application depuis votre appareil mobile en mode 'Connecté'.");
		dico.put("popup.tips.download.willStartWhen.network", "Le téléchargement débutera dès que l'application sera connectée en WiFi.\nVous pouvez également télécharger par le réseau 3G ou Edge en activant l'option '{0}'.\nDans ce cas, un forfait internet mobile illimité est fortement recommandé.");
		dico.put("screen.pageAlbum.sameArtist", "Du même artiste");
		dico.put("popup.tips.downloadFeature.noTouchscreen", "ASTUCE\nLes playlists et albums seront téléchargés dès que l'application sera connectée en Wi Fi. Le téléchargement par le réseau mobile peut être activé dans les options.");
		
		// This is the plural half of the playlist pair. label.album.single and label.album.plural
		// follow the same pattern with "Album" and "Albums".
		dico.put("label.playlist.plural", "{0} Playlists");
		dico.put("popup.text.addplaylistfavorite.error", "L'ajout de '{0}' à vos playlists d'amis a échoué !");
		dico.put("popup.text.deviceAlreadyLinked", "Votre compte est déjà lié à deux autres appareils.\nLes fonctionnalités Premium + ne seront pas disponibles sur ce matériel.");
		dico.put("menu.addToPlaylist", "Ajouter à une playlist...");
		dico.put("menu.pause", "Pause");
		// This failure message and screen.buy.notifier.success.downloadtrack share the "{0} - {1}"
		// layout, so the same two arguments fit both outcomes.
		dico.put("screen.buy.notifier.failed.downloadtrack", "Echec du téléchargement de {0} - {1}. Veuillez réessayer plus tard.");
		dico.put("screen.pageArtist.more", "Afficher plus");
		dico.put("popup.text.deletealbumfavorite.error", "Le retrait de '{0}' de vos albums favoris a échoué !");
		dico.put("screen.settings.account.user.value", "{0}");
		dico.put("screen.buylist.filter.artists", "Artistes");
		dico.put("info.search.noSmartRadio", "Aucune Smartradio disponible pour '{0}'.");
		dico.put("screen.settings.facebook.login.info", "Utiliser Facebook avec Deezer");
		dico.put("screen.settings.account.user.title", "Utilisateur");
		dico.put("screen.pageAlbum.tracks", "pistes");
		dico.put("popup.tips.smartradio", "La smartradio Deezer est une radio créée à partir de l'artiste que vous avez sélectionné. Elle vous propose d'écouter des titres de cet artiste et d'artistes similaires.");
		dico.put("menu.createPlaylist", "Créer une playlist...");
		dico.put("info.friendsPlaylists.empty", "Vous n'avez pas de playlist d'amis.");
		dico.put("screen.settings.network.title", "Réseau");
		dico.put("screen.settings.store.musicFolder.change.title", "Changer de dossier");
		dico.put("screen.buylist.filter.recents", "Récents");
		// Both markers are numbers of megabytes. 120 and 512 give "120 Mo / 512 Mo".
		dico.put("screen.settings.disk.available.value", "{0} Mo / {1} Mo");
		dico.put("screen.buy.notifier.success.downloadtrack", "Téléchargement réussi de {0} - {1}.");
		// Two markers fill an offer display. For example "Gratuit" and a date give "Gratuit
		// (date)"; offer.free and offer.premium hold names that fit the first position.
		dico.put("screen.settings.account.offer.value", "{0} ({1})");
		dico.put("screen.home.item.lowercase.comunity", "Communauté");
		// The value is a string of digits rather than a sentence, so any code that uses it as a
		// number has to parse it first.
		dico.put("popup.text.licenceExpiration.warning.spanStart", "171");
		dico.put("popup.text.subscribing", "Un email vous a été envoyé sur l'adresse de votre compte Deezer. Il décrira la marche à suivre pour bénéficier de votre essai gratuit. Vous pouvez également vous rendre sur le site www.deezer.com, dans l'onglet 'Abonnement Premium'.");
		dico.put("screen.pageAlbum.chronic", "Chronique");
		dico.put("screen.userFeed.title", "Activités récentes");
		dico.put("popup.action.more", "En savoir plus");
		dico.put("screen.radio.webradios.title", "Genres");
		// storage.total and storage.free end with " : ", with a space before the colon as French
		// punctuation requires, and storage.unit.mbytes starts with a space. Joined with 250, they
		// give for example "Libre : 250 Mo".
		dico.put("storage.total", "Total : ");
		dico.put("share.method.title", "Partager sur");
		dico.put("popup.text.addplaylistfavorite.success", " La playlist '{0}' a été ajoutée avec succès.");
		dico.put("screen.player.subscription.button", "Ecouter le titre complet");
		dico.put("popup.text.addalbumfavorite.error", "L'ajout de '{0}' à vos albums favoris a échoué !");
		dico.put("screen.pageArtist.biography.nationality", "Nationalité");
		dico.put("screen.home.item.lowercase.playlists", "Playlists");
		dico.put("screen.search.artist", "Artiste");
		// {0} sits at the start of a paragraph with no newline after it, so any text filled in
		// must end with its own line break to keep the next sentence separate.
		dico.put("popup.text.welcome.premium", "Bienvenue dans l'univers \nDeezer Premium + !\n\nVotre abonnement vous permet d'accéder à toute votre musique en illimité : recherches de titres, téléchargement de vos playlists, écoute avec ou sans connexion WiFi/3G/Edge...\n\n{0}Pour une utilisation optimale, téléchargez dès maintenant vos playlists et albums favoris !\n\nTrès bonne écoute...");
		dico.put("screen.login.password", "Mot de passe");
		dico.put("live.feed.createPlaylist", "{0} a créé une playlist");
		dico.put("live.popup.share.title", "Partager avec");
		dico.put("popup.action.orange.link", "Associer votre compte");
		dico.put("screen.settings.account.logout.info", "Changer d'utilisateur");
		dico.put("offer.premium", "Premium +");
		dico.put("store.deezer.wallet.name", "Crédit(s) restant(s)");
		dico.put("live.feed.info.albumCount", "{0} albums");
		dico.put("storage.free", "Libre : ");
		dico.put("screen.home.item.comunity", "COMMUNAUTE");
		dico.put("popup.text.deleteplaylist.success", "La playlist '{0}' a été supprimée avec succès.");
		// The value starts with a newline, so it can be added after another message, such as
		// network.error.offline, and still begin on its own line.
		dico.put("network.error.offline.question", "\nVoulez-vous repasser en mode Connecté à partir des options ?");
		dico.put("screen.settings.store.refresh.info", "Rafraîchir le nombre de crédits restants sur le store.");
		dico.put("screen.radio.webradios.radio.singular", "radio");
		dico.put("screen.login.forgot.password", "Mot de passe oublié ?");
		dico.put("menu.subscription", "Débloquer la limitation 30 sec");
		// {0} is megabytes and {1} a percentage. 120 and 23 give "120 Mo (23%)".
		dico.put("screen.settings.disk.used.value", "{0} Mo ({1}%)");
		dico.put("menu.deleteplaylist", "Supprimer la playlist");
		dico.put("menu.play", "Reprise");
		dico.put("info.playlist.empty", "Cette playlist est vide.");
		// Language names are written in their own language, so language.english stays "English" in
		// this French table and language.french is "Français".
		dico.put("language.english", "English");
		dico.put("action.delete", "Supprimer");

		dico.put("track.label", " piste");
		dico.put("screen.radio.webradios.radio.plural", "radios");
		dico.put("storage.unit.mbytes", " Mo");
		dico.put("screen.settings.disk.empty.title", "Tout effacer");
		dico.put("screen.home.search.tip", "Accédez à + de 10 millions de titres...");
		dico.put("popup.text.addToPlaylist.error", "L'ajout de '{0}' à la playlist '{1}' a échoué !");
		dico.put("popup.text.needLicence", "Votre abonnement doit être vérifié. L'application va temporairement se connecter au réseau.");
		dico.put("popup.text.loading.wait", "Chargement.\nMerci de bien vouloir patienter...");
		dico.put("screen.pageArtist.similarArtists", "Artistes similaires");
		dico.put("screen.pageArtist.top", "Top Titres");
		dico.put("menu.track.delete", "Supprimer le morceau");
		
		// This is one of three "already a favourite" messages, for albums, playlists and artists.
		// Each begins with a space, and each is filled with one name.
		dico.put("popup.text.addalbumfavorite.alreadyfavorite", " '{0}' a déjà été ajouté à vos albums favoris.");
		dico.put("storage.intern", "Mémoire interne");
		dico.put("popup.text.playlistCreationError.emptyName", "Les noms vides ne sont pas autorisés.");
		dico.put("screen.playlists.exitDownloadsManagement", "Terminer");
		dico.put("action.download", "MP3");
		dico.put("menu.buyTrack", "Acheter");
		dico.put("screen.search.button", "Rechercher");
		dico.put("live.popup.share.title.OLD", "Sélectionner les amis :");
		// The non-breaking space keeps the question mark attached to "attente" when the line
		// wraps.
		dico.put("popup.text.start.download", "Voulez-vous reprendre les téléchargements en attente\u00a0?");
		dico.put("screen.settings.disk.title", "Espace de stockage");
		dico.put("screen.settings.account.logout.title", "Se déconnecter");
		dico.put("screen.home.item.lowercase.settings", "Options");
		dico.put("info.favoritealbums.noFavAlbum", "Vous n'avez pas d'albums favoris.");
		dico.put("popup.text.addartistfavorite.success", " '{0}' a été ajouté à vos artistes favoris avec succès.");
		dico.put("popup.action.ok", "Ok");
		dico.put("screen.playlists.enterDownloadsManagement", "Téléchargements");
		dico.put("screen.settings.disk.used.title", "Données Deezer");
		dico.put("softkey.select", "Sélectionner");
		dico.put("popup.tips.download.click.playlists", "Sélectionnez les playlists que vous souhaitez télécharger et appuyez sur '{0}'. Le logo vert indiquera que votre playlist est téléchargée. Nous vous recommandons de placer l'appareil en charge pendant les téléchargements.");
		dico.put("menu.album.action", "Actions sur l'album");
		dico.put("popup.tips.download.available", "Pour pouvoir écouter votre musique tout le temps, même sans être connecté en WiFi ou 3G, appuyez sur le bouton '{0}'.");
		dico.put("screen.login.main.label", "Entrez vos identifiants Deezer :");
		dico.put("edittext.submit", "Valider");
		dico.put("offer.lbp.premium", " Mix'n'Move");
		dico.put("popup.text.addartistfavorite.error", "L'ajout de '{0}' à vos artists favoris a échoué !");
		dico.put("popup.action.no", "Non");
		dico.put("popup.action.select", "Sélectionner");
		dico.put("label.album.plural", "{0} Albums");
		dico.put("album.unknown", "Album inconnu");
		dico.put("screen.home.item.buylist", "MES ACHATS");
		dico.put("screen.login.register", "S'inscrire");
		
		dico.put("label.album.single", "{0} Album");
		dico.put("popup.text.deleteplaylistfavorite.error", "Le retrait de '{0}' de vos playlists d'amis a échoué !");
		dico.put("screen.main.item.settings", "Options");
		dico.put("popup.text.addartistfavorite.alreadyfavorite", " '{0}' a déjà été ajouté à vos artistes favoris.");
		dico.put("popup.action.goToSettings", "Aller aux options");
		dico.put("screen.settings.facebook.error.fb_already_linked", "Ce compte Facebook est lié à un autre utilisateur de Deezer.");
		dico.put("screen.mp3.title", "Mes MP3s");
		
		// The leading newline puts this cancellation note on a new line when it is shown after
		// another message.
		dico.put("popup.text.playlistCreation.error", "\nL'ajout de '{0}' est annulé.");
		dico.put("screen.settings.store.refresh.title", "Mettre à jour");
		// This uses the same order as the removal error: {0} is the track and {1} the playlist.
		dico.put("popup.text.removeFromPlaylist.success", "'{0}' a été supprimée de la playlist '{1}' avec succès.");
		dico.put("screen.login.connect.facebook", "Se connecter avec Facebook");
		dico.put("screen.login.password.tip", "Mot de passe");
		dico.put("screen.login.registrationText", "Pas de compte ?");
		dico.put("popup.addingToPlaylist.title.choose", "Choisir une playlist :");
		dico.put("screen.settings.network.syncGeneric.info", "Activer la synchronisation des playlists et albums");
		dico.put("info.search.noArtist", "Aucun artiste trouvé pour '{0}'.");
		dico.put("screen.settings.network.syncMobNet.title", "Télécharger via 3G/Edge");
		dico.put("popup.action.newPlaylist", "Nouvelle Playlist...");
		dico.put("popup.tips.title", "ASTUCE");
		// Line breaks split the advice into three steps, and the last step, formatting the card,
		// is mentioned only as a possible remedy.
		dico.put("popup.filesystem.error", "Un problème a été détecté sur votre carte mémoire.\nMerci de redémarrer votre téléphone.\nSi le problème persiste, un formatage de la carte mémoire pourrait le résoudre.");
		dico.put("popup.text.addToPlaylist.success", "'{0}' a été ajoutée à la playlist '{1}' avec succès.");
		dico.put("language.french", "Français");
		dico.put("popup.text.addalbumfavorite.success", " '{0}' a été ajouté à vos albums favoris avec succès.");
		dico.put("screen.home.item.lowercase.special", "Contenu spécial");
		dico.put("menu.shareartist", "Partager");
		dico.put("screen.settings.advanced.hideUnavailable.title", "Ne pas afficher les morceaux grisés");
		dico.put("screen.settings.other.language.title", "Langue");
		dico.put("screen.settings.facebook.displayComments.title", "Publier mes commentaires");
		dico.put("popup.text.storage.choose", "L'application a détecté plusieurs périphériques de stockage, merci de bien vouloir choisir lequel sera utilisé pour stocker les données de l'application :");
		dico.put("screen.main.item.search", "Recherche");
		dico.put("menu.repairtrack", "Réparer le fichier");
		dico.put("popup.text.licenceError", "La vérification de l'abonnement a échoué à cause d'une erreur réseau.\nL'application va terminer.");
		dico.put("popup.text.database.updating", "Mise à jour...");
		// The 15-day trial length is fixed text, and no marker supplies it.
		dico.put("popup.text.subscribingDetails", "Ecoutez toute la musique que vous aimez en illimité partout et tout le temps, même sans connexion wifi ou 3G grâce à l'offre Premium +.\nVous profiterez également de tout le site Deezer sans pub, en son Haute Qualité et bénéficierez de contenus exclusifs et d'avantages privilège.\n\nDeezer vous offre 15 jours d'essai gratuit dès maintenant et sans engagement.");
		dico.put("info.search.noAlbum", "Aucun album trouvé pour '{0}'.");
		dico.put("screen.home.item.albums", "ALBUMS");
		dico.put("screen.friendsplaylists.title", "Playlists d'amis");
		dico.put("screen.news.category.releases", "Sorties");
		dico.put("popup.action.subscribe", "Tester");
		dico.put("popup.addingToPlaylist.title.noPlaylist", "Aucune playlist disponible.");
		dico.put("menu.unsynchronizeplaylist", "Désynchroniser la playlist");
		dico.put("screen.buy.success.downloadtrack", "Le téléchargement de {0} a réussi. \nCette piste est maintenant disponible dans votre répertoire Musique");
		dico.put("screen.settings.facebook.displayComments.info", "Autoriser Deezer à publier mes commentaires sur mon mur");
		dico.put("menu.sharealbum", "Partager");
		dico.put("popup.text.subscribingError", "Un email décrivant la marche à suivre pour bénéficier de votre essai gratuit vous sera envoyé sur l'adresse de votre compte Deezer dès la prochaine connexion de l'application. Vous pouvez également vous rendre sur le site www.deezer.com, dans l'onglet 'Abonnement Premium'.");
		dico.put("screen.settings.facebook.error.id", "Impossible d'accéder à votre compte Facebook. \nVeuillez réessayer plus tard.");
		dico.put("network.error", "La connexion à Deezer.com a échoué.");
		dico.put("menu.context", "Options de la sélection");
		dico.put("form.search.title", "Recherche :");
		dico.put("popup.action.continue", "Continuer");
		dico.put("live.popup.share.noFriends", "Aucun ami disponible.");
		dico.put("screen.settings.network.syncWifi.info", "Valeur recommandée : ON");
		
		dico.put("popup.text.storage.biggest", "L'application a détecté un périphérique de stockage plus volumineux que celui utilisé actuellement, souhaitez vous changer d'espace de stockage ? Toutes les données préalablement enregistrées seront définitivement supprimées.");
		// This is the second of the two step messages, and matches the first except for "étape
		// 2/2".
		dico.put("popup.text.database.update.puid.steptwo", "Mise à jour des données de l'application. Cette opération peut prendre plusieurs minutes, merci de bien vouloir patienter.\n\nétape 2/2");
		dico.put("softkey.quit", "Quitter");
		dico.put("screen.artists.favorites.title", "Smartradio");
		dico.put("screen.myMusic.item.topCharts", "Top Charts");
		dico.put("network.error.offline", "Données actuellement indisponibles en mode Déconnecté.");
		dico.put("screen.welcome.title", "Bienvenue");
		dico.put("popup.tips.downloadFeature.touchscreen.noWifi", "ASTUCE\nSélectionnez les playlists que vous voulez retrouver en mode hors connexion. Elles seront téléchargées dès que l'application sera connectée au réseau mobile.\nUn forfait internet mobile illimité est fortement recommandé.\nUne option vous permet de suspendre les téléchargements pour favoriser le streaming.");
		dico.put("menu.nowPlaying", "A l'écoute");
		dico.put("popup.text.music.selected", "La musique que vous avez achetée sera téléchargée sur :\n{0}");
		// This is the singular form paired with screen.pageArtist.text.items.more, and it is the
		// last pair that load writes into the table.
		dico.put("screen.pageArtist.text.item.more", "trouvé");
	
	}
}
