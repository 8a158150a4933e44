/*
 * Fills a caller-supplied Hashtable with Spanish user-interface strings. Each string is stored
 * under a dotted key that groups it by area, such as screen, popup, menu, softkey, live feed or
 * settings row. The single method first empties the table and then stores each pair with put, so
 * when it returns the table holds only the entries written here. Values are plain text that may
 * contain numbered slots such as {0} and {1} and embedded \n line breaks. Filling those slots and
 * choosing between paired keys is left to whatever code reads the table. The class keeps no state,
 * so the table passed in is the only thing it changes.
 */
package dz.utils.lang;

import java.util.Hashtable;

/**
 * Implements LanguageLoader, so code that holds the interface type can fill a table without
 * knowing which language it receives. The class declares no fields and no constructor, so every
 * instance behaves identically and any one of them can be reused.
 */
public class Lang_ES implements LanguageLoader {

	/**
	 * Declared final, so subclasses cannot change how the table is filled. The parameter is a raw
	 * Hashtable, so the compiler does not check entry types. Every key and value put here is a
	 * String literal, and readers must cast what get returns. Hashtable rejects null keys and null
	 * values, and none are used here. A null table makes the first call, clear, throw
	 * NullPointerException before anything is stored. If a key were put twice, the later value
	 * would replace the earlier one.
	 */
	public final void load(Hashtable text) {
	// Clearing first matters when the table already holds another language: any key this method
	// does not write would otherwise keep its old text. Clear and each later put are separate
	// synchronized Hashtable calls. A thread reading the table while load runs can therefore find
	// it empty or only partly filled, so load has to finish before lookups begin.
	text.clear();
	// This entry holds a block of PO-style header fields, not display text, and its version and
	// date fields are left blank. The Content-Type line names iso-8859-1, but the accented
	// literals below become ordinary Java strings at compile time. What they show therefore
	// depends on the encoding javac used to read this source file, not on this header.
	text.put("", "Project-Id-Version: \nPOT-Creation-Date: \nPO-Revision-Date: \nLast-Translator: \nLanguage-Team: \nMIME-Version: 1.0\nContent-Type: text/plain; charset=iso-8859-1\nContent-Transfer-Encoding: 8bit\n");
// Put order carries no meaning. Hashtable finds entries by key hash, and enumerating it does not
// return them in insertion order, so these lines can be reordered or regrouped without changing
// any lookup.
text.put("popup.text.exit", "¿Seguro que desea salir de la aplicación?");
text.put("screen.main.item.music", "Música");
text.put("network.error.lowbattery", "La conexión ha fallado. Tiene poca batería para realizar la conexión a la red.");
text.put("popup.text.deleteplaylistfavorite.confirm", "¿Seguro que desea eliminar la lista '{0}' de sus favoritos?");
// Singular half of a pair with label.playlist.plural. The reader picks the key, and both forms put
// the count from {0} before the noun: a count of 1 gives "1 Lista", and a count of 3 through the
// plural key gives "3 Listas".
text.put("label.playlist.single", "{0} Lista");
text.put("softkey.back", "Volver");
text.put("menu.shareplaylist", "Compartir");
text.put("popup.mode.online", "Conectado");
text.put("popup.text.storage.music.choose", "La aplicación ha detectado varios periféricos de almacenamiento. Seleccione el que desea utilizar para guardar la música que compre:");
text.put("menu.playlist.action", "Acciones en la lista");
text.put("form.password.title", "Introduzca su contraseña (respete las mayúsculas):");
// The value ends with a newline and then a space. Both characters are part of the stored string
// and reach whatever displays it.
text.put("popup.mode.text", "Elija el modo de conexión de la aplicación Deezer\n ");
// One form serves every count because the plural ending is written in parentheses. {0}=1 gives "1
// pista(s)" and {0}=7 gives "7 pista(s)", so no separate plural key is needed.
text.put("screen.settings.store.credits", "{0} pista(s)");
// Home items come in two variants: this all-capitals key and a mixed-case twin under
// screen.home.item.lowercase.*, which for this item is lowercase.special further down. Editing one
// label usually means editing its twin as well.
text.put("screen.home.item.special", "CONTENIDO ESPECIAL");
text.put("screen.buylist.filter.tracks", "Pistas");
text.put("menu.albumPage", "Ficha del álbum");
text.put("popup.text.stop.streaming", "¿Desea interrumpir la reproducción en curso para permitir las descargas? ");
text.put("screen.settings.disk.change.info", "Datos guardados en {0}");
text.put("info.myPlaylists.empty", "No tiene ninguna lista. Para crear una lista, utilice la opción 'Agregar una lista' del menú mientras escucha una pista.");
text.put("screen.home.item.lowercase.mp3s", "Mis MP3");
text.put("form.smartradio.title", "Introduzca el nombre del artista:");
text.put("menu.recommend.deezer", "Recomendar Deezer");
text.put("menu.downloadplaylist", "Descargar la lista");
text.put("screen.settings.facebook.logout.info", "No utilizar Facebook con Deezer");
text.put("bb.noMemoryCard", "La aplicación necesita una tarjeta de memoria para funcionar.");
text.put("popup.mode.offline", "Desconectado");
// Feed lines like this put the acting person in {0} and end on a preposition without naming the
// object. The displaying code has to append what follows. The same pattern appears in
// live.feed.artistFan, albumFan, playlistFan, comment and share.
text.put("live.feed.friendAdded", "{0} ahora es amigo de");
// The value begins with a space before the quoted {0}. Several favorite-related messages here
// share this leading space, and it is stored and displayed exactly as written.
text.put("popup.text.deletealbumfavorite.success", " '{0}' ha sido eliminado de sus álbumes favoritos correctamente.");
text.put("popup.action.quit", "Salir");
text.put("popup.addingToPlaylist.title.retrievingPlaylists", "Recuperando las listas?");
text.put("network.error.nonetwork", "La conexión ha fallado. No hay ninguna red disponible actualmente.");
text.put("screen.settings.advanced.autoResumeMusic.title", "Reanudar automáticamente la reproducción después de una llamada o un mensaje SMS");
text.put("screen.login.connecting", "Conectando");
// The login field label and its tip, screen.login.email.tip, hold the same text under separate
// keys, so each can change without affecting the other.
text.put("screen.login.email", "Correo electrónico");
text.put("storage.memoryCard", "Tarjeta de memoria");
text.put("popup.text.deletealbumfavorite.confirm", "¿Seguro que desea eliminar '{0}' de sus álbumes favoritos?");
text.put("popup.text.nevershowagain", "No volver a mostrar este mensaje");
text.put("screen.settings.disk.available.title", "Espacio disponible");
text.put("screen.settings.disk.empty.info", "Eliminar los datos Deezer");
text.put("network.firstConnectFailed", "Error de conexión a la red. Compruebe sus parámetros de conexión a red y, después, reinicie Deezer.");
text.put("error.outOfMemory", "La aplicación Deezer va a cerrarse. Intente cerrar todas las aplicaciones abiertas y reinicie Deezer.");
text.put("screen.buy.ask.orangemigration", "¿Era cliente de la antigua tienda de música de Orange?\nPulse en Aceptar para transferir su historial y sus créditos a Deezer.");
text.put("live.feed.notifier.label", "Mensaje Deezer");
text.put("screen.settings.network.offline.info", "Ningún acceso a red");
text.put("screen.radio.smartradio.title", "Artistas");
text.put("softkey.menu", "Menú");
text.put("screen.login.connect", "Conectarse");
text.put("menu.deletealbum", "Eliminar el álbum");
text.put("menu.goTo", "Ir a?");
text.put("popup.text.logout", "¿Seguro que desea desconectarse?");
text.put("menu.artistPage", "Ficha del artista");
text.put("popup.text.welcome.sentence.unlimitedDataPlan", "Se le recomienda contratar una tarifa plana de tipo Internet móvil.");
text.put("screen.main.title", "Inicio");
text.put("popup.text.serverError", "Se ha producido un error en el servidor.");
text.put("screen.settings.advanced.title", "Ajustes avanzados");
// The \n places the location supplied through {0} on its own line below the sentence.
// popup.text.music.selected near the end uses the same layout.
text.put("popup.text.storage.selected", "Los datos de la aplicación Deezer se guardarán en:\n{0}");
// {0} stands alone on a line between the feature paragraph and the closing line. Whatever text the
// caller passes in therefore appears as a paragraph of its own inside the welcome message.
text.put("popup.text.welcome.free", "Bienvenido/a a la aplicación Deezer, \n\nEsta versión le permite escuchar gratis las emisoras Deezer y la SmartRadio, una radio inteligente que se adapta a sus gustos.\nTambién podrá descubrir las otras funcionalidades de la aplicación Deezer en el modo 30 segundos: busque entre 10 millones de pistas, escuche y descargue su música (listas, álbumes favoritos), etc.\n{0}\nQue disfrute de la escucha.");
text.put("playlist.created", "creada por {0}");
text.put("popup.text.addingToPlaylist", "Agregando a la lista?");
text.put("screen.pageArtist.biography.born", "Fecha de nacimiento");
text.put("network.error.lowsignal", "La conexión ha fallado. La señal de red parece muy débil.");
text.put("popup.text.deleteplaylist.error", "No se ha podido eliminar la lista '{0}'.");
text.put("screen.login.email.tip", "Correo electrónico");
// The entire value is the slot {0}, so the row shows exactly the argument it is formatted with and
// nothing else. screen.settings.account.user.value uses the same pattern.
text.put("screen.settings.other.language.value", "{0}");
text.put("screen.buy.error.getbuylist", "Imposible obtener su lista de pistas compradas en la Tienda Deezer.\nVuelva a intentarlo más tarde.");
text.put("screen.home.item.settings", "OPCIONES");
text.put("screen.search.text.smartradio", "Introduzca el nombre de un artista:");
text.put("share.method.deezer", "Deezer");
text.put("popup.action.orange.return", "Volver a Deezer");
text.put("screen.buy.error.downloadtrack", "Imposible descargar {0}.\nVuelva a intentarlo más tarde.");
text.put("popup.text.database.expired", "Actualizaciones de los datos de la aplicación. Esta operación llevará unos minutos. Por favor, espere.");
text.put("screen.myMusic.item.friendsPlaylists", "Listas de amigos");
text.put("screen.settings.facebook.error.login", "Imposible conectarse a Facebook.\nVuelva a intentarlo más tarde.");
text.put("screen.settings.facebook.displayCurrentMusic.info", "Autorizar a Deezer a publicar la música que escucho en mi muro");
text.put("popup.action.later", "Más tarde");
text.put("screen.news.title", "Novedades");
text.put("screen.home.item.premium", "PREMIUM +");
text.put("screen.settings.account.offer.title", "Oferta");
text.put("popup.text.deleteplaylistfavorite.success", " '{0}' ha sido eliminada de sus listas de amigos correctamente.");
// The text editor's cancel key reads "Anular", while softkey.cancel and popup.action.cancel read
// "Cancelar". Each key is looked up on its own, so the wording can differ by context.
text.put("edittext.cancel", "Anular");
text.put("share.method.other", "Otra aplicación");
// Has the same text as screen.settings.advanced.title, but under a different key. One screen's
// title can change without touching the other.
text.put("screen.settings.other.advancedSettings.title", "Ajustes avanzados");
text.put("menu.shareplaylist.friends", "Compartir en Deezer");
text.put("screen.radio.smartradio.search.tip", "Busque una SmartRadio");
text.put("screen.home.item.playlists", "LISTAS");
// Two quoted slots name the options the user can choose, {0} first and {1} second. Swapping the
// arguments swaps which option name appears first in the sentence.
text.put("popup.tips.download.willStartWhen.noSuspend", "Para que la descarga comience, elija la opción '{0}' o '{1}'.\nSe le recomienda utilizar una conexión WiFi o contratar una tarifa plana de Internet móvil.");
text.put("popup.text.deleting", "Eliminando?");
text.put("screen.playlists.title", "Mis listas");
// The figure of 5 track changes per hour is fixed text, not a slot, so it does not follow any
// limit enforced elsewhere. Only the wait arrives through {0}, and the unit is written here:
// {0}=12 ends the message with "en 12 min.".
text.put("popup.text.smartradio.limit", "La SmartRadio sólo permite 5 cambios de pistas por hora.\nPodrá volver a cambiar de pista en {0} min.");
text.put("screen.myMusic.title", "Mi música");
text.put("screen.settings.store.title", "Comprar MP3");
text.put("softkey.cancel", "Cancelar");
text.put("popup.text.createPlaylist.error.double", "Esta lista ya existe.");
text.put("screen.pageArtist.biography", "Biografía");
text.put("screen.settings.facebook.displayEvaluations.info", "Autorizar a Deezer a publicar mis recomendaciones en mi muro");
text.put("screen.welcome.button.prev", "Anterior");
text.put("screen.pageAlbum.track", "pista");
text.put("menu.playOrPause", "Reanudar / Pausa");
// The unit words for minutes, days and hours have no slot. Any number shown with them has to be
// placed beside them by the caller, unlike labels such as label.album.plural that embed {0}.
text.put("word.minutes", "minutos");
text.put("popup.action.help", "Ayuda");
text.put("screen.settings.store.musicFolder.change.info", "Modificar la ubicación de descarga de la música comprada en la tienda.");
text.put("screen.myMusic.item.mp3", "Mis MP3");
text.put("menu.track.action", "Acciones en la pista");
// Two ordered slots: {0} is the count of tracks and {1} follows "hasta el". With {0}=3 the text
// begins "3 pista(s) válida(s) hasta el", and {1} completes it.
text.put("screen.settings.store.credits.until", "{0} pista(s) válida(s) hasta el {1}");
text.put("popup.text.removeFromPlaylist.error", "No se ha podido eliminar '{0}' de la lista '{1}'.");
text.put("screen.settings.facebook.error.dz_already_linked", "Hay otra cuenta de Facebook vinculada a su cuenta Deezer.\nModifique su perfil en Deezer.com.");
text.put("word.days", "días");
text.put("screen.home.item.lowercase.buylist", "Mis compras");
// Two quoted slots name the buttons the user is told to press, the first as {0} and the second as
// {1}. The instructions read correctly only if each argument matches a label actually shown on
// screen.
text.put("popup.tips.download.info", "La descarga de sus listas y álbumes favoritos le permite escucharlos siempre que lo desee, incluso sin conexión WiFi o 3G. Pulse el botón '{0}', seleccione las listas o los álbumes que desee escuchar y pulse '{1}'. La descarga comenzará cuando la aplicación esté conectada a la red. Le recomendamos que ponga el dispositivo en carga durante las descargas.");
text.put("live.feed.playlistFan", "{0} es fan de la lista");
text.put("popup.text.addplaylistfavorite.alreadyfavorite", " '{0}' ya ha sido agregada a sus listas favoritas.");
text.put("screen.settings.facebook.title", "Facebook");
// {0} completes "en menos de {0}" and the text supplies no unit of its own, so the argument must
// already hold a full duration, number and unit together.
text.put("popup.text.licenceExpiration.warning", "Para comprobar su suscripción y permitirle seguir utilizando los servicios Deezer en el móvil, la aplicación debe conectarse a la red en menos de {0}.\nBasta con conectar la aplicación a la red WiFi, 3G o Edge unos minutos para efectuar la comprobación en estos momentos.");
text.put("screen.radio.smartradio.search.button", "Buscar");
text.put("screen.home.item.radios", "RADIOS");
text.put("live.feed.artistFan", "{0} ahora es fan del artista");
text.put("live.feed.albumFan", "{0} ahora es fan del álbum");
text.put("popup.action.cancel", "Cancelar");
text.put("blackberry.urlhandler.menuitem", "Abrir con Deezer");
text.put("screen.settings.facebook.displayCurrentMusic.title", "Mostrar mi música en mi muro");
// Only the surrounding word is translated; the whole version string arrives through {0}.
text.put("screen.settings.other.deezerInfo.title", "Versión {0}");
text.put("popup.tips.download.click.albums", "Seleccione los álbumes que desee descargar y pulse '{0}'. El icono verde indicará que su álbum está descargado. Le recomendamos que ponga el dispositivo en carga durante las descargas.");
text.put("popup.daemon.error", "El módulo nativo ha detectado un problema que impide que la aplicación se inicie.\nLe aconsejamos que reinicie el dispositivo y vuelva a abrir la aplicación. \nSi el problema persiste, vuelva a instalar la aplicación desde http://m.deezer.com.");
text.put("bb.massStorageMode", "La aplicación debe cerrarse. No puede funcionar si el dispositivo está conectado a un ordenador en modo 'Almacenamiento masivo'.");
text.put("popup.action.yes", "Sí");
text.put("screen.settings.facebook.displayEvaluations.title", "Publicar mis recomendaciones del muro");
text.put("screen.settings.facebook.dialog.logout", "¿Seguro que no desea seguir utilizando su cuenta de Facebook en Deezer?");
text.put("screen.settings.other.help.title", "Ayuda en línea");
text.put("screen.settings.network.offline.title", "Modo sin conexión");
// One of six popup.tips.downloadFeature.* variants, which differ by touchscreen or not and by
// which network is unavailable. Choosing among them is done by whoever reads the table; this
// method only stores all six.
text.put("popup.tips.downloadFeature.noTouchscreen.noWifi", "TRUCO\nLas listas y álbumes se descargarán cuando la aplicación se conecte a la red WiFi. \nLe aconsejamos que contrate una tarifa plana de tipo Internet móvil.\nExiste una opción con la que puede suspender las descargas para facilitar la reproducción.");
text.put("popup.tips.downloadFeature.touchscreen.noMobileNetwork", "TRUCO\nSeleccione las listas a las que desee acceder desde el modo sin conexión. Se descargarán cuando la aplicación se conecte a la red WiFi.");
text.put("menu.unsynchronizealbum", "Desincronizar el álbum");
text.put("screen.home.item.lowercase.albums", "Álbumes");
// Settings rows pair a .title key with an .info key shown beneath it. For the sync options, the
// .info value states the recommended on or off setting rather than describing the option.
text.put("screen.settings.network.syncMobNet.info", "Ajuste recomendado: OFF");
text.put("screen.settings.facebook.login.title", "Conectarse a Facebook");
text.put("popup.text.subscribingAskConnect", "Para poder enviarle el correo electrónico que describe el procedimiento que debe seguir para poder beneficiarse del periodo de prueba gratuito, la aplicación tiene que conectarse temporalmente a la red.");
text.put("screen.main.item.radios", "Radios");
text.put("share.method.bbm", "Blackberry Messenger");
text.put("popup.tips.download.willStartWhen.wifi", "La descarga comenzará cuando la aplicación esté conectada a la red WiFi.");
text.put("screen.settings.title", "Opciones");
text.put("screen.settings.facebook.error.link", "Imposible vincular su cuenta de Facebook y su cuenta Deezer.\nVuelva a intentarlo más tarde.");
text.put("info.artist.noRelated", "No se ha encontrado ningún artista similar.");
text.put("popup.text.storage.wrong", "El espacio de almacenamiento que utilizaba anteriormente parece haber sido eliminado. ¿Desea definir un nuevo espacio de almacenamiento? Se eliminarán de forma definitiva todos los datos grabados con anterioridad.");
text.put("screen.news.category.albumTopCharts", "LISTA DE ÉXITOS");
// Plural form of the word shown after a count of found items. screen.pageArtist.text.item.more at
// the end holds the singular.
text.put("screen.pageArtist.text.items.more", "encontrados");
text.put("screen.settings.account.title", "Cuenta");
text.put("screen.myMusic.item.favorites", "Álbumes favoritos");
text.put("no.data", "Ningún elemento por mostrar");
text.put("popup.action.retry", "Reintentar");
text.put("menu.settings", "Opciones");
text.put("popup.action.share", "Compartir");
text.put("screen.main.footer.facebook", "Facebook + Deezer = Música social");
text.put("popup.text.askTrackRemoval", "¿Eliminar '{0}' de la lista?");
text.put("word.hours", "horas");
text.put("menu.main", "Inicio");
// Offer names are stored with a leading space, as offer.lbp.premium is, and that space is part of
// the value.
text.put("offer.orange.premium", " Musique Premium Deezer");
text.put("menu.downloadalbum", "Descargar el álbum");
text.put("screen.home.footer.notrack", "Ninguna reproducción en curso");
text.put("artist.unknown", "Artista desconocido");
text.put("popup.text.fileError", "No dispone de suficiente espacio en la tarjeta de memoria o en la memoria del dispositivo. Elimine algunos archivos (fotos, aplicaciones, etc.) para liberar espacio o instale una tarjeta de memoria nueva.");
text.put("screen.home.item.lowercase.news", "Novedades");
text.put("menu.removeFromPlaylist", "Eliminar de la lista?");
text.put("textinput.tips.edition", "Haga clic para editar");
text.put("popup.text.onLIne.noNetwork", "La aplicación Deezer pasará al modo online cuando la calidad de recepción de la red lo permita.");
text.put("screen.home.item.lowercase.radios", "Radios");
text.put("popup.text.cacheEmptyUserConfirmation", "¿Seguro que desea eliminar todos los datos descargados?");
text.put("popup.tips.downloadFeature.touchscreen", "TRUCO\nSeleccione las listas a las que desee acceder desde el modo sin conexión. Se descargarán cuando la aplicación se conecte a la red WiFi. La descarga desde la red móvil se puede activar en las opciones.");
// The 30-second length is fixed text here and in menu.subscription, not a slot.
text.put("screen.player.subscription.text", "Extracto de 30 segundos");
text.put("screen.search.title", "Buscar");
text.put("screen.page.random", "Aleatoria");
text.put("screen.settings.other.deezerInfo.value", "Copyright 2006-2011 - Deezer.com");
text.put("popup.text.copying", "Migración de datos en curso?");
text.put("screen.topcharts.title", "Top Músicas");
text.put("menu.track.download", "Descargar el fragmento");
text.put("menu.player", "Ir al reproductor");
text.put("screen.settings.network.syncGeneric.title", "Autorizar las descargas");
text.put("menu.sharetrack.friends", "Compartir en Deezer");
text.put("screen.settings.network.syncWifi.title", "Descargar a través de WiFi");
text.put("screen.radio.list.title", "Emisoras de radio por Internet");
text.put("popup.daemon.error.title", "Error");
text.put("popup.tips.downloadFeature.noTouchscreen.noMobileNetwork", "TRUCO\nLas listas y los álbumes se descargarán cuando la aplicación se conecte a la red WiFi.");
text.put("screen.news.category.selection", "DESTACADOS");
text.put("menu.addAlbumToFavorite", "Agregar a favoritos");
text.put("screen.search.track", "Pista");
text.put("screen.settings.other.title", "Otro");
text.put("menu.sharetrack", "Compartir");
text.put("screen.welcome.button.skip", "Saltar");
text.put("screen.pageArtist.discography", "Discografía");
text.put("popup.text.welcome.noOffer", "Bienvenido/a.\n\nLa aplicación Deezer le ofrece el acceso gratuito a las emisoras Deezer y a la SmartRadio.\nLas otras funcionalidades de la aplicación aún no están disponibles en su país. Le mantendremos informado de la disponibilidad de la oferta Premium + en su país.\n\nQue disfrute de la escucha.");
text.put("popup.action.allow", "Permitir");
// The leading space lets this be appended directly after a number, so 12 followed by " pistas"
// reads "12 pistas". track.label holds the singular with the same space, while
// screen.pageAlbum.track and tracks hold the bare words without it.
text.put("tracks.label", " pistas");
text.put("screen.radio.smartradio.favourites", "Artistas favoritos");
text.put("screen.myMusic.item.playlists", "Mis listas");
text.put("screen.settings.store.refresh.error", "Imposible obtener el número de créditos restantes.\nVuelva a intentarlo más tarde.");
text.put("popup.text.cacheEmptyConfirmation", "Todas las descargas han sido eliminadas.");
text.put("popup.text.cacheFull", "Ha alcanzado la capacidad máxima de almacenamiento. Elimine algunas listas o álbumes descargados para poder continuar con la descarga en curso.");
text.put("form.newPlaylist.title", "Introduzca el nombre de la lista:");
// The \n\n pair leaves an empty line between the two paragraphs when the text is shown.
text.put("live.stream.limit", "Su cuenta Deezer está siendo usada actualmente en otro dispositivo.\n\nSu cuenta Deezer es estrictamente personal y no puede utilizarse en modo escucha en más de un dispositivo a la vez.");
text.put("popup.text.createPlaylist", "Elegir un nombre para la lista:");
text.put("popup.text.createPlaylist.error.invalid", "Nombre de lista no válido.");
text.put("screen.login.register.label", "Regístrese gratis:");
text.put("screen.welcome.button.next", "Siguiente");
text.put("menu.shareartist.friends", "Compartir en Deezer");
text.put("popup.text.storage.change", "Si modifica el lugar de almacenamiento de los datos, se eliminarán de forma definitiva todos los datos de la aplicación. ¿Desea continuar? ");
text.put("store.p3t.wallet.name", "Tarjeta 3 Pistas");
text.put("popup.text.empty.playlistCreation.error", "No se ha podido crear la lista '{0}'.");
text.put("popup.text.subscribingNoOffer", "La oferta Deezer Premium + que permite la escucha y la descarga de toda su música en su teléfono móvil no está disponible todavía en su país.\n\nLe informaremos cuando esté disponible. ");
text.put("screen.home.item.lowercase.premium", "Premium +");
text.put("popup.text.filesystem.init", "Inicialización del sistema de archivos. Esta operación llevará unos minutos. Por favor, espere.");
// This message and its steptwo counterpart are identical except for the counter at the end, 1/2
// here and 2/2 there. popup.text.database.expired repeats the same body with no counter. A wording
// change to one usually belongs in all three.
text.put("popup.text.database.update.puid.stepone", "Actualizaciones de los datos de la aplicación. Esta operación llevará unos minutos. Por favor, espere.\n\npaso 1/2");
text.put("form.email.title", "Introduzca su correo electrónico:");
text.put("screen.settings.disk.change.title", "Cambiar de almacenamiento");
text.put("screen.home.item.mp3s", "MIS MP3");
text.put("popup.action.close", "Cerrar");
text.put("screen.settings.facebook.logout.title", "No volver a conectarse con Facebook");
text.put("error.outOfMemory.title", "Memoria insuficiente");
text.put("popup.text.stop.download", "¿Desea interrumpir las descargas en curso para permitir la reproducción del fragmento? Puede reanudar las descargas en la pantalla de opciones.");
text.put("popup.text.playlistCreation.success", "La lista '{0}' ha sido creada correctamente.");
text.put("live.feed.share", "{0} le recomienda");
text.put("live.popup.share.retrievingFriends", "Recuperando amigos?");
text.put("offer.free", "Gratuito");
// The link name quoted at the end repeats the text of screen.login.forgot.password. If that label
// is reworded, this message will name a link the screen no longer shows.
text.put("popup.text.wronglogin", "Nombre de usuario y/o contraseña no válidos.\n\n¿Ha olvidado la contraseña?\nPara restablecer la contraseña haga clic en el enlace '¿Ha olvidado la contraseña?'");
text.put("popup.text.deleteplaylist.confirm", "¿Seguro que desea eliminar la lista '{0}' definitivamente?");
text.put("menu.sharealbum.friends", "Compartir en Deezer");
text.put("screen.home.item.news", "NOVEDADES");
text.put("screen.search.all", "Todo");
text.put("info.search.noTrack", "No se ha encontrado ninguna pista para '{0}'.");
// {0} comes before "de" and {1} after it. The argument order therefore decides which value is read
// as what is playing and which as its source.
text.put("screen.radio.webradios.onair", "Escuchando: {0} de {1}");
text.put("screen.login.noaccount.label", "¿No tiene cuenta?");
text.put("screen.buylist.title", "Mis compras");
text.put("screen.favoritealbums.title", "Álbumes favoritos");
text.put("menu.quit", "Salir");
text.put("screen.login.title", "Cuenta Deezer.com");
text.put("live.feed.comment", "{0} ha dejado un comentario sobre");
text.put("screen.search.album", "Álbum");
// The steps are separated by \n breaks, and the web address sits on a line of its own between two
// of them.
text.put("popup.text.unlinkingDetails", "Su cuenta ya está asociada a otros dos dispositivos móviles.\nSi desea asociar su cuenta al dispositivo que está utilizando actualmente, visite la página\nwww.deezer.com\ndesde su ordenador.\nEn la pestaña 'Mi oferta', columna 'Sus dispositivos conectados', elimine el dispositivo que desee desconectar.\nVuelva a iniciar la aplicación desde su dispositivo móvil en modo 'Conectado'.");
text.put("popup.tips.download.willStartWhen.network", "La descarga comenzará cuando la aplicación esté conectada a la red WiFi.\nTambién puede descargar su música con la red 3G o Edge activando la opción '{0}'.\nEn ese caso, se le recomienda contratar una tarifa plana de Internet móvil.");
text.put("screen.pageAlbum.sameArtist", "Del mismo artista");
text.put("popup.tips.downloadFeature.noTouchscreen", "TRUCO\nLas listas y los álbumes se descargarán cuando la aplicación se conecte a la red WiFi. La descarga desde la red móvil se puede activar en las opciones.");
// Plural half of the playlist label pair. {0}=5 gives "5 Listas".
text.put("label.playlist.plural", "{0} Listas");
text.put("popup.text.addplaylistfavorite.error", "No se ha podido agregar '{0}' a sus listas de amigos.");
text.put("popup.text.deviceAlreadyLinked", "Su cuenta ya está asociada a otros dos dispositivos.\nLas funcionalidades Premium + no estarán disponibles en el dispositivo que está usando actualmente.");
text.put("menu.addToPlaylist", "Agregar a una lista?");
text.put("menu.pause", "Pausa");
// The failure notifier and the success notifier on screen.buy.notifier.success.downloadtrack both
// join {0} and {1} with " - ", so the same two arguments in the same order fit either message.
text.put("screen.buy.notifier.failed.downloadtrack", "Error en la descarga de {0} - {1}. Vuelva a intentarlo más tarde.");
text.put("screen.pageArtist.more", "Más");
text.put("popup.text.deletealbumfavorite.error", "No se ha podido eliminar '{0}' de sus álbumes favoritos.");
text.put("screen.settings.account.user.value", "{0}");
text.put("screen.buylist.filter.artists", "Artistas");
text.put("info.search.noSmartRadio", "No hay ninguna SmartRadio disponible para '{0}'.");
text.put("screen.settings.facebook.login.info", "Utilizar Facebook con Deezer");
text.put("screen.settings.account.user.title", "Usuario");
text.put("screen.pageAlbum.tracks", "pistas");
text.put("popup.tips.smartradio", "La SmartRadio Deezer es una radio creada a partir del artista que usted haya seleccionado. Le propone escuchar las pistas de dicho artista y de artistas similares.");
text.put("menu.createPlaylist", "Crear una lista?");
text.put("info.friendsPlaylists.empty", "No tiene ninguna lista de amigos.");
text.put("screen.settings.network.title", "Red");
text.put("screen.settings.store.musicFolder.change.title", "Cambiar de carpeta");
text.put("screen.buylist.filter.recents", "Recientes");
// With {0}=512 and {1}=2048 this shows "512 MB / 2048 MB". The unit is written into the text here
// rather than taken from storage.unit.mbytes.
text.put("screen.settings.disk.available.value", "{0} MB / {1} MB");
text.put("screen.buy.notifier.success.downloadtrack", "Descarga correcta de {0} - {1}.");
// Two slots in the pattern "{0} ({1})": the second argument appears in parentheses after the
// first.
text.put("screen.settings.account.offer.value", "{0} ({1})");
// The key is spelled comunity, and lookups must use that exact spelling. Its all-capitals twin,
// screen.home.item.comunity, is spelled the same way.
text.put("screen.home.item.lowercase.comunity", "Comunidad");
text.put("popup.text.licenceExpiration.warning.spanStart", "");
text.put("popup.text.subscribing", "Le hemos enviado un correo electrónico a la dirección de su cuenta Deezer en el que se describe el procedimiento que debe seguir para poder beneficiarse del periodo de prueba gratuito. También puede encontrar esta información en el sitio www.deezer.com, en la pestaña 'Suscripción Premium'.");
text.put("screen.pageAlbum.chronic", "Crónica");
text.put("screen.userFeed.title", "Actividades recientes");
text.put("popup.action.more", "Más información?");
text.put("screen.radio.webradios.title", "Géneros");
text.put("storage.total", "Total:");
text.put("share.method.title", "Compartir en");
text.put("popup.text.addplaylistfavorite.success", "La lista '{0}' ha sido agregada correctamente.");
text.put("screen.player.subscription.button", "Escuchar la pista completa");
text.put("popup.text.addalbumfavorite.error", "No se ha podido agregar '{0}' a sus álbumes favoritos.");
text.put("screen.pageArtist.biography.nationality", "Nacionalidad");
text.put("screen.home.item.lowercase.playlists", "Listas");
text.put("screen.search.artist", "Artista");
// {0} sits at the start of a paragraph with no space or break after it. Any text passed in must
// end with its own separator, or it runs straight into "Para que".
text.put("popup.text.welcome.premium", "Bienvenido/a al universo \nDeezer Premium +.\n\nSu suscripción le permite acceder a toda su música de forma ilimitada: búsquedas de pistas, descarga de sus listas , escucha con o sin conexión WiFi, 3G o Edge, etc.\n\n{0}Para que el uso sea óptimo, descargue ahora sus listas y álbumes favoritos.\n\nQue disfrute de la escucha.");
text.put("screen.login.password", "Contraseña");
text.put("live.feed.createPlaylist", "{0} ha creado una lista");
text.put("live.popup.share.title", "Compartir con");
text.put("popup.action.orange.link", "Asociar mi cuenta");
text.put("screen.settings.account.logout.info", "Cambiar de usuario");
text.put("offer.premium", "Premium +");
// Each wallet name labels a store balance. The count it refers to comes from elsewhere, since the
// value has no slot.
text.put("store.deezer.wallet.name", "Crédito(s) restante(s)");
text.put("live.feed.info.albumCount", "{0} álbumes");
text.put("storage.free", "Libre:");
text.put("screen.home.item.comunity", "COMUNIDAD");
text.put("popup.text.deleteplaylist.success", "La lista '{0}' ha sido eliminada correctamente.");
text.put("network.error.offline.question", "¿Desea pasar al modo Conectado a partir de las opciones?");
text.put("screen.settings.store.refresh.info", "Actualizar el número de créditos restantes en las tiendas.");
text.put("screen.radio.webradios.radio.singular", "radio");
text.put("screen.login.forgot.password", "¿Ha olvidado la contraseña?");
text.put("menu.subscription", "Desbloquear el límite de 30 segundos");
// {0} is a size in megabytes and {1} a percentage, so 120 and 15 produce "120 MB (15%)".
text.put("screen.settings.disk.used.value", "{0} MB ({1}%)");
text.put("menu.deleteplaylist", "Eliminar la lista");
text.put("menu.play", "Reactivar");
text.put("info.playlist.empty", "Esta lista está vacía.");
// The language names are written in Spanish. language.french further down completes the pair of
// names this table provides.
text.put("language.english", "Inglés");
text.put("action.delete", "Eliminar");
text.put("track.label", " pista");
text.put("screen.radio.webradios.radio.plural", "radios");
text.put("storage.unit.mbytes", "MB");
text.put("screen.settings.disk.empty.title", "Borrar todo");
text.put("screen.home.search.tip", "Acceda a más de 10 millones de pistas...");
text.put("popup.text.addToPlaylist.error", "No se ha podido agregar '{0}' a la lista '{1}'.");
text.put("popup.text.needLicence", "Debemos comprobar su suscripción. La aplicación se conectará temporalmente a la red.");
// The \n breaks the loading notice onto two lines, with the request to wait on the second.
text.put("popup.text.loading.wait", "En carga.\nPor favor, espere...");
text.put("screen.pageArtist.similarArtists", "Artistas similares");
text.put("screen.pageArtist.top", "Top pistas");
text.put("menu.track.delete", "Eliminar el fragmento");
text.put("popup.text.addalbumfavorite.alreadyfavorite", " '{0}' ya ha sido agregado a sus álbumes favoritos.");
text.put("storage.intern", "Memoria interna");
text.put("popup.text.playlistCreationError.emptyName", "Los nombres vacíos no están permitidos.");
text.put("screen.playlists.exitDownloadsManagement", "Finalizar");
text.put("action.download", "MP3");
text.put("menu.buyTrack", "Comprar");
text.put("screen.search.button", "Buscar");
text.put("live.popup.share.title.OLD", "Seleccionar amigos:");
text.put("popup.text.start.download", "¿Desea reanudar las descargas en espera?");
text.put("screen.settings.disk.title", "Espacio de almacenamiento");
text.put("screen.settings.account.logout.title", "Desconectarse");
text.put("screen.home.item.lowercase.settings", "Opciones");
text.put("info.favoritealbums.noFavAlbum", "No tiene álbumes favoritos");
text.put("popup.text.addartistfavorite.success", " '{0}' ha sido agregado a sus artistas favoritos correctamente.");
// The popup action labels are short button captions. popup.action.yes and popup.action.no form the
// pair for confirmation prompts.
text.put("popup.action.ok", "Aceptar");
text.put("screen.playlists.enterDownloadsManagement", "Descargar");
text.put("screen.settings.disk.used.title", "Datos Deezer");
text.put("softkey.select", "Seleccionar");
text.put("popup.tips.download.click.playlists", "Seleccione las listas que desee descargar y pulse '{0}'. El icono verde indicará que su lista está descargada. Le recomendamos que ponga el dispositivo en carga durante las descargas.");
text.put("menu.album.action", "Acciones en el álbum");
text.put("popup.tips.download.available", "Para poder escuchar su música siempre que lo desee, incluso sin conexión WiFi o 3G, pulse el botón '{0}'.");
text.put("screen.login.main.label", "Introduzca sus datos de conexión de Deezer:");
text.put("edittext.submit", "Confirmar");
text.put("offer.lbp.premium", " Mix'n'Move");
text.put("popup.text.addartistfavorite.error", "No se ha podido agregar '{0}' a sus artistas favoritos.");
text.put("popup.action.no", "No");
text.put("popup.action.select", "Seleccionar");
// Plural half of the album label pair. label.album.single below gives "1 Álbum", and {0}=4 here
// gives "4 Álbumes".
text.put("label.album.plural", "{0} Álbumes");
text.put("album.unknown", "Álbum desconocido");
text.put("screen.home.item.buylist", "MIS COMPRAS");
text.put("screen.login.register", "Registrarse");
text.put("label.album.single", "{0} Álbum");
text.put("popup.text.deleteplaylistfavorite.error", "No se ha podido eliminar '{0}' de sus listas de amigos.");
text.put("screen.main.item.settings", "Opciones");
text.put("popup.text.addartistfavorite.alreadyfavorite", " '{0}' ya ha sido agregado a sus artistas favoritos.");
text.put("popup.action.goToSettings", "Ir a opciones");
text.put("screen.settings.facebook.error.fb_already_linked", "Esta cuenta de Facebook está vinculada a otro usuario de Deezer.");
text.put("screen.mp3.title", "Mis MP3");
text.put("popup.text.playlistCreation.error", "La adición de '{0}' ha sido cancelada.");
text.put("screen.settings.store.refresh.title", "Actualizar");
text.put("popup.text.removeFromPlaylist.success", "{0}' ha sido eliminada de la lista '{1}' correctamente.");
text.put("screen.login.connect.facebook", "Conectarse con Facebook");
text.put("screen.login.password.tip", "Contraseña");
text.put("screen.login.registrationText", "¿No tiene cuenta?");
text.put("popup.addingToPlaylist.title.choose", "Elegir una lista:");
text.put("screen.settings.network.syncGeneric.info", "Activar la sincronización de las listas y los álbumes");
text.put("info.search.noArtist", "No se ha encontrado ningún artista para '{0}'.");
// Title of the mobile-network download row. Its recommended setting is kept in
// screen.settings.network.syncMobNet.info.
text.put("screen.settings.network.syncMobNet.title", "Descargar a través de 3G/Edge");
text.put("popup.action.newPlaylist", "Nueva lista?");
text.put("popup.tips.title", "TRUCOS");
text.put("popup.filesystem.error", "Se ha detectado un problema en su tarjeta de memoria.\nReinicie el móvil.\nSi el problema persiste, se podría resolver formateando la tarjeta de memoria.");
text.put("popup.text.addToPlaylist.success", "{0}' ha sido agregada a la lista '{1}' correctamente.");
text.put("language.french", "Francés");
text.put("popup.text.addalbumfavorite.success", " '{0}' ha sido agregado a sus álbumes favoritos correctamente.");
text.put("screen.home.item.lowercase.special", "Contenido especial");
text.put("menu.shareartist", "Compartir");
text.put("screen.settings.advanced.hideUnavailable.title", "No mostrar los fragmentos desactivados");
text.put("screen.settings.other.language.title", "Idioma");
text.put("screen.settings.facebook.displayComments.title", "Publicar mis comentarios");
text.put("popup.text.storage.choose", "La aplicación ha detectado varios periféricos de almacenamiento, elija uno para guardar los datos de la aplicación: ");
text.put("screen.main.item.search", "Búsqueda");
text.put("menu.repairtrack", "Reparar el archivo");
text.put("popup.text.licenceError", "Se ha producido un error durante la comprobación de la suscripción.\nLa aplicación se cerrará.");
text.put("popup.text.database.updating", "Actualizando?");
// The trial length of 15 days is fixed text, not a slot, so it does not change if the offer
// elsewhere changes.
text.put("popup.text.subscribingDetails", "Escuche toda la música que le guste de forma ilimitada en cualquier momento y lugar, incluso sin conexión WiFi o 3G gracias a la oferta Premium +.\nTambién disfrutará de todo el sitio web de Deezer sin publicidad, con sonido de alta calidad, y se beneficiará de contenidos exclusivos y de ventajas privilegiadas.\n\nDeezer le ofrece 15 días de prueba gratuitos desde este momento y sin compromiso alguno.");
text.put("info.search.noAlbum", "No se ha encontrado ningún álbum para '{0}'.");
text.put("screen.home.item.albums", "ÁLBUMES");
text.put("screen.friendsplaylists.title", "Listas de amigos");
text.put("screen.news.category.releases", "SALIDAS");
text.put("popup.action.subscribe", "Probar");
text.put("popup.addingToPlaylist.title.noPlaylist", "No hay ninguna lista disponible.");
text.put("menu.unsynchronizeplaylist", "Desincronizar la lista");
// The \n moves the note about where the downloaded track can be found onto its own line.
text.put("screen.buy.success.downloadtrack", "La descarga de {0} se ha realizado correctamente. \nLa pista ya se encuentra disponible en su carpeta Música");
text.put("screen.settings.facebook.displayComments.info", "Autorizar a Deezer para que publique mis comentarios en mi muro");
text.put("menu.sharealbum", "Compartir");
text.put("popup.text.subscribingError", "La próxima vez que se conecte a la aplicación, le enviaremos un correo electrónico a su cuenta Deezer que describirá el procedimiento que debe seguir para poder beneficiarse del periodo de prueba gratuito. También puede encontrar esta información en el sitio www.deezer.com, en la pestaña 'Suscripción Premium'.");
text.put("screen.settings.facebook.error.id", "Imposible acceder a su cuenta de Facebook.\nVuelva a intentarlo más tarde.");
text.put("network.error", "La conexión a Deezer.com ha fallado.");
text.put("menu.context", "Opciones de la selección");
text.put("form.search.title", "Búsqueda:");
text.put("popup.action.continue", "Continuar");
text.put("live.popup.share.noFriends", "Ningún amigo disponible.");
text.put("screen.settings.network.syncWifi.info", "Ajuste recomendado: ON");
text.put("popup.text.storage.biggest", "La aplicación ha detectado un periférico de almacenamiento con mayor capacidad que el que utiliza actualmente, ¿desea cambiar de espacio de almacenamiento? Se eliminarán de forma definitiva todos los datos grabados con anterioridad.");
// Second of the two step messages; it has the same body as stepone, ending with the counter 2/2.
text.put("popup.text.database.update.puid.steptwo", "Actualizaciones de los datos de la aplicación. Esta operación llevará unos minutos. Por favor, espere.\n\npaso 2/2");
text.put("softkey.quit", "Salir");
text.put("screen.artists.favorites.title", "SmartRadio");
text.put("screen.myMusic.item.topCharts", "Top Músicas");
text.put("network.error.offline", "Datos no disponibles actualmente en modo Desconectado.");
text.put("screen.welcome.title", "Bienvenido/a");
// The touchscreen variant for when WiFi is unavailable: its text names the mobile network as the
// download path and keeps the line about suspending downloads, as the noTouchscreen.noWifi variant
// does.
text.put("popup.tips.downloadFeature.touchscreen.noWifi", "TRUCO\nSeleccione las listas a las que desee acceder desde el modo sin conexión. Se descargarán cuando la aplicación se conecte a la red móvil.\nLe aconsejamos que contrate una tarifa plana de tipo Internet móvil.\nExiste una opción con la que puede suspender las descargas para facilitar la reproducción.");
text.put("menu.nowPlaying", "Reproduciendo");
// The \n puts the download location given in {0} on its own line, matching
// popup.text.storage.selected.
text.put("popup.text.music.selected", "La música que ha comprado se descargará en:\n{0}");
// Singular counterpart of screen.pageArtist.text.items.more. The reader chooses between the two by
// count, and this entry is the last one stored before load returns.
text.put("screen.pageArtist.text.item.more", "encontrado");

	}
}
