/*
 * Loads a fixed set of Russian user-interface texts into a Hashtable that the caller supplies,
 * keyed by dotted identifiers grouped under prefixes such as screen, popup, menu, network and
 * live. The single load method first empties the table and then inserts one key/value pair per put
 * call, so once it returns the table holds only what this method wrote. The table is the only
 * state involved and it belongs to the caller, who reads texts back by key. Many values carry
 * numbered markers such as {0} and {1} that must be replaced with runtime values before the text
 * is shown.
 */
package dz.utils.lang;

import java.util.Hashtable;

/**
 * Has no fields, so one instance can serve any number of load calls; everything it produces goes
 * into the table passed in.
 */
public class Lang_RU implements LanguageLoader {
	/**
	 * Takes a raw Hashtable, so to the compiler its keys and values are plain Objects, though
	 * every pair written here is two String literals. Being final, this body cannot be overridden
	 * in a subclass. A null table fails with NullPointerException at the clear call, before
	 * anything is written.
	 */
	public final void load(Hashtable translation) {
		// Clearing first means a table that held another language's texts keeps none of them;
		// without it, keys this method does not write would keep their old values and mix two
		// languages on screen. Hashtable synchronizes each call on its own but not the load as a
		// whole, so a reader using the same table meanwhile can find it empty or only partly
		// filled.
		translation.clear();
		// The entry under the empty key holds a gettext-style header block of project, translator,
		// MIME and charset fields separated by \n rather than a screen text, so a lookup with an
		// empty key returns this header and not a translation.
		translation.put("", "Project-Id-Version: \nPOT-Creation-Date: \nPO-Revision-Date: \nLast-Translator: \nLanguage-Team: \nMIME-Version: 1.0\nContent-Type: text/plain; charset=iso-8859-1\nContent-Transfer-Encoding: 8bit\n");
		translation.put("popup.text.exit", "Вы уверены, что хотите отключить приложение?");
		translation.put("screen.main.item.music", "Музыка");
		// The network.error texts each describe one cause (low battery here, then no network, low
		// signal, offline) and none takes an argument, so they can be shown as they stand.
		translation.put("network.error.lowbattery", "Не удалось подключиться к сети. Резерв аккумулятора недостаточен для подключения.");
		// Takes the playlist name as {0}, placed between apostrophes that are part of the
		// sentence; the matching success and error keys further down take the same single
		// argument.
		translation.put("popup.text.deleteplaylistfavorite.confirm", "Вы уверены, что хотите удалить плейлист '{0}' из списка любимых плейлистов?");
		// Russian chooses the noun ending by number: this text uses the form that follows 2 to 4,
		// while label.playlist.plural further down uses the form for 5 and above. With {0} = 3 it
		// reads 3 плейлиста; 7 needs the plural key to read 7 плейлистов. Which key goes with
		// which count is decided by the code reading the table.
		translation.put("label.playlist.single", "{0} плейлиста");
		translation.put("softkey.back", "Назад");
		translation.put("menu.shareplaylist", "Поделиться");
		translation.put("popup.mode.online", "Онлайн");
		translation.put("popup.text.storage.music.choose", "Приложение обнаружило несколько устройств памяти. Пожалуйста, выберите устройство, которое будет использоваться для хранения купленной вами музыки:");
		translation.put("menu.playlist.action", "Опции плейлиста ");
		translation.put("form.password.title", "Введите ваш пароль (чувствителен к регистру):");
		// Ends with a newline and two spaces, so any text placed after it starts on a new,
		// slightly indented line; trimming the value would change that layout.
		translation.put("popup.mode.text", "Выберите режим подключения приложения Deezer\n  ");
		// Rather than separate singular and plural keys, one string covers both endings with a
		// bracketed suffix: {0} = 4 gives 4 трека(ов).
		translation.put("screen.settings.store.credits", "{0} трека(ов)");
		// Home-menu labels come in pairs: this uppercase key has a
		// screen.home.item.lowercase.special twin in mixed case further down, and both values end
		// with a space. Editing one of a pair does not change the other.
		translation.put("screen.home.item.special", "СПЕЦИАЛЬНАЯ ИНФОРМАЦИЯ ");
		translation.put("screen.buylist.filter.tracks", "Треки");
		translation.put("menu.albumPage", "Страница альбома");
		translation.put("popup.text.stop.streaming", "Вы хотите приостановить проигрывание музыки, чтобы разрешить загрузку файлов?");
		translation.put("screen.settings.disk.change.info", "Информация сохранена на {0}");
		// Names two menu entries inside quotes as plain words rather than through placeholders, so
		// renaming those menu labels elsewhere leaves this hint quoting the old wording.
		translation.put("info.myPlaylists.empty", "У вас нет ни одного плейлиста. Воспользуйтесь рубрикой 'Добавить плейлист' в разделе 'Меню' при прослушивании какого-либо трека, чтобы создать плейлист. ");
		translation.put("screen.home.item.lowercase.mp3s", "Мои mp3");
		translation.put("form.smartradio.title", "Введите имя исполнителя:");
		translation.put("menu.recommend.deezer", "Рекомендовать Deezer");
		translation.put("menu.downloadplaylist", "Загрузить плейлист");
		translation.put("screen.settings.facebook.logout.info", "Не использовать аккаунт Facebook на Deezer");
		translation.put("bb.noMemoryCard", "Для функционирования приложения необходима карта памяти.");
		translation.put("popup.mode.offline", "Офлайн");
		// Ends with a space after the preposition meaning with, so a friend's name placed after it
		// stays separated; for {0} = N the text reads N теперь дружит с followed by whatever the
		// caller appends.
		translation.put("live.feed.friendAdded", "{0} теперь дружит с ");
		// Begins with a space before the quoted {0}, so the displayed message starts with a blank;
		// the add and remove notices for albums, artists and playlists further down mostly follow
		// the same leading-space form.
		translation.put("popup.text.deletealbumfavorite.success", " '{0}' был успешно удален из ваших любимых альбомов.");
		translation.put("popup.action.quit", "Закрыть");
		translation.put("popup.addingToPlaylist.title.retrievingPlaylists", "Выстраивание плейлистов...");
		translation.put("network.error.nonetwork", "Не удалось установить соединение. На настоящий момент нет ни одной доступной сети.");
		translation.put("screen.settings.advanced.autoResumeMusic.title", "Автоматически возобновлять проигрывание музыки после звонка или приема сообщения.");
		translation.put("screen.login.connecting", "Соединение");
		translation.put("screen.login.email", "Электронный адрес");
		translation.put("storage.memoryCard", "Карта памяти");
		// Album-favourite removal has confirm, success and error keys, each taking the album name
		// as {0}; the same three-suffix pattern repeats for playlist favourites, playlist deletion
		// and playlist membership, so a new action of that kind needs all three keys to show every
		// outcome.
		translation.put("popup.text.deletealbumfavorite.confirm", "Вы уверены, что хотите удалить '{0}' из списка ваших любимых альбомов?");
		translation.put("popup.text.nevershowagain", "Больше не показывать это сообщение");
		translation.put("screen.settings.disk.available.title", "Свободное место");
		translation.put("screen.settings.disk.empty.info", "Удалить данные Deezer");
		translation.put("network.firstConnectFailed", "Ошибка при соединении. Проверьте ваши сетевые параметры, затем перезагрузите Deezer.");
		translation.put("error.outOfMemory", "Приложение Deezer будет закрыто. Пожалуйста, закройте все другие открытые приложения и перезапустите Deezer.");
		translation.put("screen.buy.ask.orangemigration", "Вы являетесь клиентом музыкального Интернет-магазина Orange?\nПожалуйста, нажмите на кнопку подтверждения ниже, чтобы перенаправить ваши данные и накопленные баллы на Deezer.");
		translation.put("live.feed.notifier.label", "Сообщение от Deezer");
		translation.put("screen.settings.network.offline.info", "Нет доступа к сети");
		translation.put("screen.radio.smartradio.title", "Исполнители");
		translation.put("softkey.menu", "Меню");
		translation.put("screen.login.connect", "Войти");
		translation.put("menu.deletealbum", "Удалить альбом");
		translation.put("menu.goTo", "Перейти к...");
		translation.put("popup.text.logout", "Вы уверены, что хотите выйти из системы?");
		translation.put("menu.artistPage", "Страница исполнителя");
		translation.put("popup.text.welcome.sentence.unlimitedDataPlan", "Рекомендуется иметь безлимитный мобильный Интернет на вашем устройстве.");
		translation.put("screen.main.title", "Главная страница");
		translation.put("popup.text.serverError", "На сервере произошла ошибка.");
		translation.put("screen.settings.advanced.title", "Дополнительные опции");
		translation.put("popup.text.storage.selected", "Данные приложения Deezer будут сохранены на:\n{0}");
		// The free-offer welcome places {0} alone on its own line between two paragraphs, so
		// whatever block the caller inserts there becomes a separate paragraph before the closing
		// greeting.
		translation.put("popup.text.welcome.free", "Добро пожаловать в приложение Deezer,\n\nЭта версия предоставляет вам возможность бесплатного прослушивания радиостанций Deezer и SmartRadio - интеллектуального радио, которое приспосабливается к вашим вкусам.\nВы также можете узнать о других функциях приложения, действующих в режиме «30 секунд»: поиск по 10 миллионам треков, прослушивание и загрузка ваших любимых плейлистов, альбомов и т.д.\n{0}\nПриятного прослушивания!");
		translation.put("playlist.created", "создан {0}");
		translation.put("popup.text.addingToPlaylist", "Добавление в плейлист...");
		translation.put("screen.pageArtist.biography.born", "Родился/лась");
		translation.put("network.error.lowsignal", "Соединение прервано по причине недостаточного сигнала.");
		translation.put("popup.text.deleteplaylist.error", "Не удалось удалить плейлист '{0}'!");
		translation.put("screen.login.email.tip", "Электронный адрес");
		// Consists only of {0}, so after substitution the displayed value is exactly the argument;
		// screen.settings.account.user.value further down uses the same pass-through form.
		translation.put("screen.settings.other.language.value", "{0}");
		translation.put("screen.buy.error.getbuylist", "Невозможно показать список треков, купленных вами на Deezer Store.\nПожалуйста, повторите операцию позднее.");
		translation.put("screen.home.item.settings", "ОПЦИИ");
		translation.put("screen.search.text.smartradio", "Введите имя исполнителя:");
		translation.put("share.method.deezer", "Deezer");
		translation.put("popup.action.orange.return", "Вернуться на Deezer");
		translation.put("screen.buy.error.downloadtrack", "Невозможно загрузить {0}.\nПожалуйста, повторите операцию позднее.");
		translation.put("popup.text.database.expired", "Обновление данных приложения. Эта операция может занять несколько минут. Пожалуйста, подождите.");
		translation.put("screen.myMusic.item.friendsPlaylists", "Плейлисты друзей");
		translation.put("screen.settings.facebook.error.login", "Невозможно войти в систему на Facebook.\nПожалуйста, повторите операцию позднее.");
		translation.put("screen.settings.facebook.displayCurrentMusic.info", "Разрешить Deezer публиковать прослушиваемую мной в настоящий момент музыку на моей стене");
		translation.put("popup.action.later", "Позднее");
		translation.put("screen.news.title", "НОВОСТИ");
		translation.put("screen.home.item.premium", "PREMIUM +");
		translation.put("screen.settings.account.offer.title", "Подписка");
		translation.put("popup.text.deleteplaylistfavorite.success", " '{0}' был успешно удален из списка плейлистов ваших друзей.");
		translation.put("edittext.cancel", "Отмена");
		translation.put("share.method.other", "Другие приложения");
		translation.put("screen.settings.other.advancedSettings.title", "Дополнительные опции");
		translation.put("menu.shareplaylist.friends", "Поделиться на Deezer");
		translation.put("screen.radio.smartradio.search.tip", "Поиск SmartRadio");
		translation.put("screen.home.item.playlists", "ПЛЕЙЛИСТЫ");
		// Takes two option names, {0} and {1}, each shown inside quotes; the caller has to pass
		// the two labels in that order for the sentence to name them as the user sees them.
		translation.put("popup.tips.download.willStartWhen.noSuspend", "Чтобы начать загрузку, выберите опцию '{0}' или '{1}'.\nРекомендуется иметь безлимитный мобильный Интернет или доступ к сети WiFi на вашем устройстве.");
		translation.put("popup.text.deleting", "Удаление...");
		translation.put("screen.playlists.title", "Мои плейлисты");
		// {0} is the number of minutes before the next pick; with {0} = 12 the second sentence
		// ends через 12 мин. The limit of five tracks per hour is written into the text, not read
		// from any value, so changing the limit means editing this string too.
		translation.put("popup.text.smartradio.limit", "SmartRadio позволяет выбирать только 5 треков в час.\nВы сможете выбрать следующий трек через {0} мин.");
		translation.put("screen.myMusic.title", "Моя Музыка");
		translation.put("screen.settings.store.title", "Купить mp3");
		translation.put("softkey.cancel", "Отменить");
		translation.put("popup.text.createPlaylist.error.double", "Этот плейлист уже существует.");
		translation.put("screen.pageArtist.biography", "Биография");
		translation.put("screen.settings.facebook.displayEvaluations.info", "Разрешить Deezer публиковать мои рекомендации на моей стене");
		translation.put("screen.welcome.button.prev", "Предыдущий");
		translation.put("screen.pageAlbum.track", "трек");
		translation.put("menu.playOrPause", "Воспроизведение / Пауза");
		// Unit words such as this one, word.days and word.hours are stored without a number, so
		// the code that shows a duration has to place the number and any spacing itself, for
		// example 5 and мин. giving 5 мин.
		translation.put("word.minutes", "мин.");
		translation.put("popup.action.help", "Справка");
		translation.put("screen.settings.store.musicFolder.change.info", "Сменить папку для загрузки музыки, купленной в Интернет-магазине.");
		translation.put("screen.myMusic.item.mp3", "Мои mp3");
		translation.put("menu.track.action", "Опции трека");
		// Needs two arguments with the count first: {0} is the number of titles still available
		// and {1} the end of that period, giving for example 3 доступного/ых названия/ий до
		// followed by the second value. Slashes list both word endings instead of picking one by
		// number.
		translation.put("screen.settings.store.credits.until", "{0} доступного/ых названия/ий до {1}");
		// {0} is the removed item and {1} the playlist; passing them in the other order swaps the
		// two names in the error message.
		translation.put("popup.text.removeFromPlaylist.error", "Не удалось удалить '{0}' из плейлиста '{1}'!");
		translation.put("screen.settings.facebook.error.dz_already_linked", "К вашему аккаунту Deezer привязан другой аккаунт Facebook.\nПожалуйста, измените ваш профиль на Deezer.com");
		translation.put("word.days", "дня/ей");
		translation.put("screen.home.item.lowercase.buylist", "мои покупки");
		// The two quoted markers name on-screen controls: {0} is the one pressed to start choosing
		// items and {1} the one pressed afterwards, so the arguments must match the labels
		// actually shown for the steps to make sense.
		translation.put("popup.tips.download.info", "Загрузка ваших любимых плейлистов и альбомов позволяет прослушивать их в любое время, даже без подключения к сети Wifi или 3G. Нажмите на '{0}', выберите плейлисты и альбомы, которые вы хотите слушать, затем нажмите на '{1}'. Загрузка начнется, как только приложение будет подключено к сети. Рекомендуем вам подключить устройство к подзарядке на время загрузки файлов.");
		translation.put("live.feed.playlistFan", "{0} стал/а фаном плейлиста");
		translation.put("popup.text.addplaylistfavorite.alreadyfavorite", " '{0}' уже добавлен в список ваших любимых плейлистов.");
		translation.put("screen.settings.facebook.title", "Facebook");
		// {0} is a number of minutes; with {0} = 30 the first sentence says the app has to go
		// online within the next 30 мин. A \n separates that warning from the second sentence
		// about a brief connection.
		translation.put("popup.text.licenceExpiration.warning", "Чтобы проверить вашу подписку и продлить пользование услугами Deezer на вашем мобильном устройстве, приложение должно быть подключено к сети в течение следующих {0} мин.\nДостаточно подключить приложение к сети WiFi, 3G или Edge на несколько секунд, чтобы прямо сейчас произвести проверку.");
		translation.put("screen.radio.smartradio.search.button", "Поиск");
		translation.put("screen.home.item.radios", "РАДИОСТАНЦИИ");
		translation.put("live.feed.artistFan", "{0} стал/а фаном этого исполнителя");
		translation.put("live.feed.albumFan", "{0} стал/а фаном этого альбома");
		translation.put("popup.action.cancel", "Отменить");
		translation.put("blackberry.urlhandler.menuitem", "Открыть через Deezer");
		translation.put("screen.settings.facebook.displayCurrentMusic.title", "Добавить в журнал");
		// {0} receives the version text, producing Версия followed by it; nothing else in the
		// value changes.
		translation.put("screen.settings.other.deezerInfo.title", "Версия {0}");
		translation.put("popup.tips.download.click.albums", "Выберите альбомы, которые вы хотите загрузить, и нажмите на '{0}'. Зеленый цвет означает, что альбом загрузился. Рекомендуем вам подключить устройство к подзарядке на время загрузки файлов.");
		// Three \n breaks split the recovery advice into separate steps: the error itself,
		// restarting the device, then reinstalling if it happens again.
		translation.put("popup.daemon.error", "В основном программном модуле произошла ошибка, не позволяющая приложению перезагрузиться.\nРекомендуется перезагрузить ваше устройство, а затем перезапустить приложение.\nПри повторной ошибке переустановите приложение с сайта http://m.deezer.com.");
		translation.put("bb.massStorageMode", "Приложение должно быть отключено, так как оно не может функционировать при подключении к компьютеру в режиме 'массовая память'.");
		translation.put("popup.action.yes", "Да");
		translation.put("screen.settings.facebook.displayEvaluations.title", "Опубликовать мои рекомендации на стене");
		translation.put("screen.settings.facebook.dialog.logout", "Вы уверены, что больше не хотите использовать ваш аккаунт Facebook на Deezer?");
		translation.put("screen.settings.other.help.title", "Справка онлайн");
		translation.put("screen.settings.network.offline.title", "Режим офлайн");
		// The download tips come in variants whose key suffixes pick the screen type and network
		// case: noTouchscreen or touchscreen, combined with nothing, noWifi or noMobileNetwork.
		// Each is a complete text on its own that begins with the tip heading and a newline, so
		// none of them depends on another being shown with it.
		translation.put("popup.tips.downloadFeature.noTouchscreen.noWifi", "СОВЕТ\nПлейлисты и альбомы загрузятся, как только приложение будет подключено к мобильной сети.\nРекомендуется иметь безлимитный мобильный Интернет на вашем устройстве.\nДополнительная опция поможет вам приостановить загрузку на время, чтобы разгрузить трафик. ");
		translation.put("popup.tips.downloadFeature.touchscreen.noMobileNetwork", "СОВЕТ\nВыберите плейлисты, которые вы хотите сделать доступными в режиме офлайн. Они загрузятся, как только приложение будет подключено к сети WiFi.");
		translation.put("menu.unsynchronizealbum", "Рассинхронизировать альбом.");
		translation.put("screen.home.item.lowercase.albums", "Альбомы");
		translation.put("screen.settings.network.syncMobNet.info", "Рекомендуемая настройка: ВЫКЛ");
		translation.put("screen.settings.facebook.login.title", "Войти с именем и паролем Facebook");
		translation.put("popup.text.subscribingAskConnect", "Чтобы отправить вам электронное письмо с инструкциями для бесплатного тестирования, приложение необходимо подключить на некоторое время к сети.");
		translation.put("screen.main.item.radios", "Радиостанции");
		translation.put("share.method.bbm", "Blackberry Messenger");
		translation.put("popup.tips.download.willStartWhen.wifi", "Загрузка начнется, как только приложение будет подключено к сети WiFi.");
		translation.put("screen.settings.title", "Опции");
		translation.put("screen.settings.facebook.error.link", "Невозможно привязать ваш аккаунт Facebook к Deezer. \nПожалуйста, повторите операцию позднее.");
		translation.put("info.artist.noRelated", "Не найдено ни одного похожего исполнителя.");
		translation.put("popup.text.storage.wrong", "Похоже, что ранее используемое устройство памяти было отключено. Вы хотите подключить другое устройство памяти? Все ранее сохраненные данные будут окончательно удалены.");
		translation.put("screen.news.category.albumTopCharts", "Хит-парады");
		// text.items.more here and text.item.more at the end of the method hold the same word, so
		// a wording change has to be made on both lines.
		translation.put("screen.pageArtist.text.items.more", "найдено");
		translation.put("screen.settings.account.title", "Аккаунт");
		translation.put("screen.myMusic.item.favorites", "Любимые альбомы");
		translation.put("no.data", "Никаких данных не найдено");
		translation.put("popup.action.retry", "Попробовать еще раз");
		translation.put("menu.settings", "Опции");
		translation.put("popup.action.share", "Поделиться");
		translation.put("screen.main.footer.facebook", "Facebook + Deezer = Музыка для всех");
		translation.put("popup.text.askTrackRemoval", "Удалить '{0}' из плейлиста?");
		translation.put("word.hours", "ч.");
		translation.put("menu.main", "Главная страница");
		translation.put("offer.orange.premium", "лучшая музыка Deezer");
		translation.put("menu.downloadalbum", "Загрузить альбом");
		translation.put("screen.home.footer.notrack", "Нет файлов в воспроизведении");
		translation.put("artist.unknown", "Неизвестный исполнитель");
		translation.put("popup.text.fileError", "На вашей карте памяти или устройстве недостаточно места для приложения Deezer. Попробуйте удалить некоторые файлы (фотографии, приложения и т.п.), чтобы освободить место, или установите дополнительную карту памяти.");
		translation.put("screen.home.item.lowercase.news", "Новости");
		translation.put("menu.removeFromPlaylist", "Удалить из плейлиста...");
		translation.put("textinput.tips.edition", "Нажмите для редактирования");
		// Hashtable keys match by String.equals, so a lookup has to spell this key exactly as
		// written, capitals included; a different spelling finds nothing rather than this text.
		translation.put("popup.text.onLIne.noNetwork", "Приложение Deezer перейдет в режим онлайн, как только качество приема сигнала позволит сделать это.");
		translation.put("screen.home.item.lowercase.radios", "Радиостанции");
		translation.put("popup.text.cacheEmptyUserConfirmation", "Вы уверены, что хотите удалить все загруженные файлы?");
		translation.put("popup.tips.downloadFeature.touchscreen", "СОВЕТ\nВыберите плейлисты, которые вы хотите слушать в режиме офлайн. Они загрузятся, как только приложение будет подключено к сети WiFi. Загрузка через беспроводную сеть может быть активирована в рубрике «Опции».");
		translation.put("screen.player.subscription.text", "30-тисекундный отрывок");
		translation.put("screen.search.title", "Поиск");
		translation.put("screen.page.random", "Случайный");
		translation.put("screen.settings.other.deezerInfo.value", "Copyright 2006-2011 - Deezer.com");
		translation.put("popup.text.copying", "Производится перемещение данных...");
		translation.put("screen.topcharts.title", "Хит-парады");
		translation.put("menu.track.download", "Загрузить трек");
		translation.put("menu.player", "Перейти к проигрывателю");
		translation.put("screen.settings.network.syncGeneric.title", "Разрешить загрузку");
		translation.put("menu.sharetrack.friends", "Поделиться на Deezer");
		translation.put("screen.settings.network.syncWifi.title", "Загрузить через WiFi");
		translation.put("screen.radio.list.title", "Интернет-радиостанции");
		translation.put("popup.daemon.error.title", "Ошибка");
		// Unlike its sibling tips, this value begins with a space before the heading, so it
		// renders indented by one character.
		translation.put("popup.tips.downloadFeature.noTouchscreen.noMobileNetwork", " СОВЕТ\nПлейлисты и альбомы загрузятся, как только приложение будет подключено к сети WiFi.");
		translation.put("screen.news.category.selection", "Подборка");
		translation.put("menu.addAlbumToFavorite", "Добавить в любимые альбомы");
		translation.put("screen.search.track", "Название");
		translation.put("screen.settings.other.title", "Другое");
		translation.put("menu.sharetrack", "Поделиться");
		translation.put("screen.welcome.button.skip", "Пропустить");
		translation.put("screen.pageArtist.discography", "Дискография");
		translation.put("popup.text.welcome.noOffer", "Добро пожаловать!\n\nПриложение Deezer предоставляет вам бесплатный доступ к веб-радиостанциям Deezer, а также к SmartRadio.\nДругие функции приложения пока недоступны в вашей стране. Мы сообщим вам, когда предложение Premium + станет доступным.\n\nПриятного прослушивания!");
		translation.put("popup.action.allow", "Разрешить");
		// Begins with a space so it can follow a number directly: 12 followed by this text reads
		// 12 треков. track.label further down does the same for the singular form, giving 1 трек.
		translation.put("tracks.label", " треков");
		translation.put("screen.radio.smartradio.favourites", "Любимые исполнители");
		translation.put("screen.myMusic.item.playlists", "Мои плейлисты");
		translation.put("screen.settings.store.refresh.error", "Невозможно установить количество оставшихся баллов.\nПожалуйста, повторите операцию позднее.");
		translation.put("popup.text.cacheEmptyConfirmation", "Все загруженные файлы были удалены.");
		translation.put("popup.text.cacheFull", "На вашем устройстве больше не осталось свободной памяти. Пожалуйста, удалите загруженные плейлисты или альбомы, чтобы продолжить загрузку файлов.");
		translation.put("form.newPlaylist.title", "Введите новое название плейлиста:");
		// Two \n in a row leave a blank line between the two paragraphs of the message.
		translation.put("live.stream.limit", "В настоящий момент ваш аккаунт Deezer используется для прослушивания музыки на другом устройстве.\n\nВаш аккаунт на сайте Deezer принадлежит только вам и не может использоваться на нескольких устройствах одновременно.");
		translation.put("popup.text.createPlaylist", "Выбрать название плейлиста:");
		translation.put("popup.text.createPlaylist.error.invalid", "Неправильное название плейлиста.");
		translation.put("screen.login.register.label", "Зарегистрируйтесь бесплатно:");
		translation.put("screen.welcome.button.next", "Следующий");
		translation.put("menu.shareartist.friends", "Поделиться на Deezer");
		translation.put("popup.text.storage.change", "Если вы измените место хранения данных приложения, все данные будут окончательно удалены. Продолжить?");
		translation.put("store.p3t.wallet.name", "Pass[a] 3 Titres");
		translation.put("popup.text.empty.playlistCreation.error", "Не удалось создать плейлист '{0}'!");
		translation.put("popup.text.subscribingNoOffer", "Подписка Deezer Premium +, которая позволяет загружать и прослушивать любую музыку на вашем мобильном устройстве, пока не существует в вашей стране.\n\nМы сообщим вам, когда подписка будет доступна.");
		translation.put("screen.home.item.lowercase.premium", "Premium +");
		translation.put("popup.text.filesystem.init", "Загрузка исходных данных системы. Эта операция может занять несколько минут. Пожалуйста, подождите.");
		// Steps one and two of the update share the same body and differ only in the final line,
		// этап 1 из 2 versus этап 2 из 2; a change to the shared part has to be made in both keys.
		translation.put("popup.text.database.update.puid.stepone", "Обновление данных приложения. Эта операция может занять несколько минут. Пожалуйста, подождите.\n\nэтап 1 из 2");
		translation.put("form.email.title", "Введите ваш электронный адрес:");
		translation.put("screen.settings.disk.change.title", "Изменить устройство памяти");
		translation.put("screen.home.item.mp3s", "МОИ MP3");
		translation.put("popup.action.close", "Закрыть");
		translation.put("screen.settings.facebook.logout.title", "Выйти из системы Facebook");
		translation.put("error.outOfMemory.title", "Недостаточно памяти");
		translation.put("popup.text.stop.download", "Вы хотите приостановить текущую загрузку, чтобы прослушать трек? Вы сможете вновь запустить загрузку в меню дополнительных опций.");
		translation.put("popup.text.playlistCreation.success", "Плейлист '{0}' был успешно создан.");
		translation.put("live.feed.share", "{0} рекомендует вам");
		translation.put("live.popup.share.retrievingFriends", "Поиск друзей...");
		translation.put("offer.free", "Бесплатно");
		translation.put("popup.text.wronglogin", "Неправильное имя пользователя или пароль.\n\nЗабыли пароль?\nДля восстановления пароля нажмите на ссылку 'Забыли пароль?'");
		translation.put("popup.text.deleteplaylist.confirm", "Вы уверены, что хотите окончательно удалить плейлист '{0}'?");
		translation.put("menu.sharealbum.friends", "Поделиться на Deezer");
		translation.put("screen.home.item.news", "НОВОСТИ");
		translation.put("screen.search.all", "Все");
		translation.put("info.search.noTrack", "Не найдено ни одного трека по запросу '{0}'.");
		// {0} is the item now playing and {1} who it is by, giving В воспроизведении: {0} от {1};
		// the argument order fixes which name comes first.
		translation.put("screen.radio.webradios.onair", "В воспроизведении: {0} от {1}");
		translation.put("screen.login.noaccount.label", "У вас нет аккаунта на Deezer?");
		translation.put("screen.buylist.title", "Мои покупки");
		translation.put("screen.favoritealbums.title", "Любимые альбомы");
		translation.put("menu.quit", "Закрыть");
		translation.put("screen.login.title", "Аккаунт на Deezer.com");
		translation.put("live.feed.comment", "{0} прокомментировал/а ");
		translation.put("screen.search.album", "Альбом");
		// Uses several \n breaks so the address and the menu path each sit on their own line. The
		// limit of two devices is written into the text, not computed, and
		// popup.text.deviceAlreadyLinked states the same limit separately.
		translation.put("popup.text.unlinkingDetails", "Ваш аккаунт уже привязан к двум другим мобильным устройствам.\nЕсли вы хотите привязать ваш аккаунт к устройству, которое вы используете в настоящее время, пожалуйста, зайдите на сайт\nwww.deezer.com\nс компьютера.\nВ разделе 'Моя подписка, рубрика 'Мои подключенные устройства' удалите устройство, которое вы хотите отключить.\nЗатем перезапустите приложение на вашем мобильном устройстве в режиме онлайн.");
		translation.put("popup.tips.download.willStartWhen.network", "Загрузка начнется, как только приложение будет подключено к сети WiFi.\nВы также можете загружать файлы с помощью сети 3G или Edge, активировав опцию '{0}'.\nВ этом случае рекомендуется иметь безлимитный Интернет для мобильных устройств.");
		translation.put("screen.pageAlbum.sameArtist", "Тот же исполнитель");
		translation.put("popup.tips.downloadFeature.noTouchscreen", "СОВЕТ\nПлейлисты и альбомы загрузятся, как только приложение будет подключено к сети WiFi. Загрузка через беспроводную сеть может быть активирована в рубрике «Опции».");
		// Plural counterpart of label.playlist.single: with {0} = 5 it reads 5 плейлистов.
		// label.album.single and label.album.plural further down form the same kind of pair.
		translation.put("label.playlist.plural", "{0} плейлистов");
		translation.put("popup.text.addplaylistfavorite.error", "Не удалось добавить '{0}' в плейлисты ваших друзей!");
		translation.put("popup.text.deviceAlreadyLinked", "Ваш аккаунт уже привязан к двум другим мобильным устройствам.\nФункции Premium + недоступны на этом устройстве.");
		translation.put("menu.addToPlaylist", "Добавить в плейлист...");
		translation.put("menu.pause", "Пауза");
		// Joins its two arguments with a hyphen as {0} - {1}; the success notice for the same
		// download a few lines below uses the same pair, so both should get their values in the
		// same order.
		translation.put("screen.buy.notifier.failed.downloadtrack", "Не удалось загрузить {0} - {1}. Пожалуйста, повторите операцию позднее.");
		translation.put("screen.pageArtist.more", "Больше");
		translation.put("popup.text.deletealbumfavorite.error", "Не удалось удалить '{0}' из ваших любимых альбомов!");
		translation.put("screen.settings.account.user.value", "{0}");
		translation.put("screen.buylist.filter.artists", "Исполнители");
		translation.put("info.search.noSmartRadio", "Не найдено ни одного SmartRadio по запросу '{0}'.");
		translation.put("screen.settings.facebook.login.info", "Использовать аккаунт Facebook на Deezer");
		translation.put("screen.settings.account.user.title", "Пользователь");
		translation.put("screen.pageAlbum.tracks", "треков");
		translation.put("popup.tips.smartradio", "SmartRadio Deezer – это радио, которое было создано для вас на основе выбираемых вами исполнителей. Радио делает подборку других треков этих и похожих на них исполнителей.");
		translation.put("menu.createPlaylist", "Создать плейлист...");
		translation.put("info.friendsPlaylists.empty", "Не найдено ни одного плейлиста друзей.");
		translation.put("screen.settings.network.title", "Сеть");
		translation.put("screen.settings.store.musicFolder.change.title", "Сменить папку");
		translation.put("screen.buylist.filter.recents", "Дата покупки");
		translation.put("screen.settings.disk.available.value", "{0} M\u0431 / {1} M\u0431");
		translation.put("screen.buy.notifier.success.downloadtrack", "Загрузка {0} - {1} успешно завершена. ");
		// Puts the second argument in parentheses after the first: {0} = A and {1} = B give A (B).
		translation.put("screen.settings.account.offer.value", "{0} ({1})");
		translation.put("screen.home.item.lowercase.comunity", "Сообщество");
		translation.put("popup.text.licenceExpiration.warning.spanStart", "171");
		translation.put("popup.text.subscribing", "На ваш электронный адрес Deezer было отправлено письмо с инструкцией для бесплатного тестирования приложения. Эту информацию вы также можете получить на сайте www.deezer.com в разделе 'Подписка на Premium'.");
		translation.put("screen.pageAlbum.chronic", "Обзор");
		translation.put("screen.userFeed.title", "Недавние действия");
		translation.put("popup.action.more", "Подробнее");
		translation.put("screen.radio.webradios.title", "Жанры");
		// Ends with a colon and a space, as storage.free does, so a size can be appended straight
		// after it, for example Всего: 512 Mб.
		translation.put("storage.total", "Всего: ");
		translation.put("share.method.title", "Поделиться на");
		translation.put("popup.text.addplaylistfavorite.success", "Плейлист '{0}' был успешно добавлен.");
		translation.put("screen.player.subscription.button", "Прослушать весь трек");
		translation.put("popup.text.addalbumfavorite.error", "Не удалось добавить '{0}' в список ваших любимых альбомов!");
		translation.put("screen.pageArtist.biography.nationality", "Гражданство");
		translation.put("screen.home.item.lowercase.playlists", "Плейлисты");
		translation.put("screen.search.artist", "Исполнитель");
		translation.put("popup.text.welcome.premium", "Добро пожаловать в мир \nDeezer Premium + !\n\nВаша подписка предоставляет вам безлимитный доступ ко всей музыке: поиск треков, загрузка ваших плейлистов, прослушивание с или без подключения к сетям WiFi, 3G, Edge и т.д.\n\n{0}Для прослушивания в режиме офлайн загрузите свои любимые плейлисты и альбомы прямо сейчас!\n\nПриятного прослушивания!");
		translation.put("screen.login.password", "Пароль");
		translation.put("live.feed.createPlaylist", "{0} создал/а плейлист");
		translation.put("live.popup.share.title", "Поделиться с");
		translation.put("popup.action.orange.link", "Привязать мой аккаунт");
		translation.put("screen.settings.account.logout.info", "Сменить пользователя");
		translation.put("offer.premium", "Premium +");
		translation.put("store.deezer.wallet.name", "Осталось баллов");
		translation.put("live.feed.info.albumCount", "{0} альбома/ов");
		translation.put("storage.free", "Свободно: ");
		translation.put("screen.home.item.comunity", "СООБЩЕСТВО");
		translation.put("popup.text.deleteplaylist.success", "Плейлист '{0}' был успешно удален.");
		translation.put("network.error.offline.question", "Вы хотите перейти в режим онлайн с помощью дополнительных опций?");
		translation.put("screen.settings.store.refresh.info", "Обновить информацию о количестве оставшихся баллов во всех Интернет-магазинах.");
		translation.put("screen.radio.webradios.radio.singular", "радио");
		translation.put("screen.login.forgot.password", "Забыли пароль?");
		translation.put("menu.subscription", "Разблокировать ограничение в 30 секунд");
		// {0} is a size in the escaped Mб unit and {1} a percentage; 120 and 23 give 120 Mб (23%).
		// The percent sign is literal text after {1}, so the argument should be a bare number.
		translation.put("screen.settings.disk.used.value", "{0} M\u0431 ({1}%)");
		translation.put("menu.deleteplaylist", "Удалить плейлист");
		translation.put("menu.play", "Возобновить");
		translation.put("info.playlist.empty", "В этом плейлисте нет треков.");
		translation.put("language.english", "Английский");
		translation.put("action.delete", "Удалить");
		translation.put("track.label", " трек");
		translation.put("screen.radio.webradios.radio.plural", "радиостанции");
		translation.put("storage.unit.mbytes", "M\u0431");
		translation.put("screen.settings.disk.empty.title", "Удалить все");
		translation.put("screen.home.search.tip", "Поиск исполнителя, альбома или трека...");
		translation.put("popup.text.addToPlaylist.error", "Не удалось добавить '{0}' в плейлист '{1}'!");
		translation.put("popup.text.needLicence", "Ваша подписка нуждается в проверке. Приложение будет подключено к сети на некоторое время.");
		translation.put("popup.text.loading.wait", "Загрузка.\nПожалуйста, подождите...");
		translation.put("screen.pageArtist.similarArtists", "Похожие исполнители");
		translation.put("screen.pageArtist.top", "ТОП-треки");
		translation.put("menu.track.delete", "Удалить трек");
		translation.put("popup.text.addalbumfavorite.alreadyfavorite", " '{0}' уже добавлен в список ваших любимых альбомов.");
		translation.put("storage.intern", "Внутренняя память ");
		translation.put("popup.text.playlistCreationError.emptyName", "Пустые ячейки для названий не допускаются.");
		translation.put("screen.playlists.exitDownloadsManagement", "Завершить");
		translation.put("action.download", "mp3");
		translation.put("menu.buyTrack", "Купить");
		translation.put("screen.search.button", "Поиск");
		translation.put("live.popup.share.title.OLD", "Выбрать друзей:");
		translation.put("popup.text.start.download", "Вы хотите продолжить загрузку файлов, находящихся в режиме ожидания?");
		translation.put("screen.settings.disk.title", "Объем памяти ");
		translation.put("screen.settings.account.logout.title", "Выйти");
		translation.put("screen.home.item.lowercase.settings", "Опции");
		translation.put("info.favoritealbums.noFavAlbum", "У вас нет любимых альбомов.");
		translation.put("popup.text.addartistfavorite.success", " '{0}' был/а успешно добавлен/а к списку ваших любимых исполнителей.");
		translation.put("popup.action.ok", "O\u041a");
		translation.put("screen.playlists.enterDownloadsManagement", "Загрузить");
		translation.put("screen.settings.disk.used.title", "Данные Deezer");
		translation.put("softkey.select", "Выбрать");
		translation.put("popup.tips.download.click.playlists", "Выберите плейлисты, которые вы хотите загрузить, и нажмите на '{0}'. Зеленый цвет означает, что плейлист загрузился. Рекомендуем вам подключить устройство к подзарядке на время загрузки файлов.");
		translation.put("menu.album.action", "Опции альбома");
		translation.put("popup.tips.download.available", "Чтобы иметь возможность слушать музыку в любое время, даже без подключения к сети WiFi или 3G, нажмите на '{0}'.");
		translation.put("screen.login.main.label", "Введите имя пользователя и пароль Deezer:");
		translation.put("edittext.submit", "Подтвердить");
		// The leading space is part of the value, so it keeps this offer name apart from any text
		// placed directly before it.
		translation.put("offer.lbp.premium", " Mix'n'Move");
		translation.put("popup.text.addartistfavorite.error", "Не удалось добавить '{0}' к вашим любимым исполнителям!");
		translation.put("popup.action.no", "Нет");
		translation.put("popup.action.select", "Выбрать");
		translation.put("label.album.plural", "{0} альбомов");
		translation.put("album.unknown", "Неизвестный альбом");
		translation.put("screen.home.item.buylist", "МОИ ПОКУПКИ");
		translation.put("screen.login.register", "Зарегистрироваться");
		translation.put("label.album.single", "{0} альбом");
		translation.put("popup.text.deleteplaylistfavorite.error", "Не удалось удалить '{0}' из списка плейлистов ваших друзей!");
		translation.put("screen.main.item.settings", "Опции");
		translation.put("popup.text.addartistfavorite.alreadyfavorite", " '{0}' уже добавлен в список ваших любимых исполнителей.");
		translation.put("popup.action.goToSettings", "Перейти к опциям");
		translation.put("screen.settings.facebook.error.fb_already_linked", "Этот аккаунт Facebook привязан к другому пользователю Deezer.");
		translation.put("screen.mp3.title", "Мои mp3");
		translation.put("popup.text.playlistCreation.error", "Отменено добавление '{0}'.");
		translation.put("screen.settings.store.refresh.title", "Обновить данные");
		translation.put("popup.text.removeFromPlaylist.success", "'{0}' был успешно удален из плейлиста '{1}'.");
		translation.put("screen.login.connect.facebook", "Войти в систему Facebook");
		translation.put("screen.login.password.tip", "Пароль");
		translation.put("screen.login.registrationText", "У вас нет аккаунта на Deezer?");
		translation.put("popup.addingToPlaylist.title.choose", "Выбрать плейлист:");
		translation.put("screen.settings.network.syncGeneric.info", "Активировать синхронизацию альбомов и плейлистов");
		translation.put("info.search.noArtist", "Не найдено ни одного исполнителя по запросу '{0}'.");
		translation.put("screen.settings.network.syncMobNet.title", "Загрузить через 3G или Edge");
		translation.put("popup.action.newPlaylist", "Новый плейлист...");
		translation.put("popup.tips.title", "СОВЕТ");
		translation.put("popup.filesystem.error", "На вашей карте памяти обнаружена проблема.\nПожалуйста, перезагрузите ваш телефон.\nПри повторении данной проблемы попробуйте отформатировать карту памяти.");
		translation.put("popup.text.addToPlaylist.success", "'{0}' был успешно добавлен в плейлист '{1}'.");
		translation.put("language.french", "Французский");
		translation.put("popup.text.addalbumfavorite.success", " '{0}' был успешно добавлен в список ваших любимых альбомов.");
		translation.put("screen.home.item.lowercase.special", "Специальная информация ");
		translation.put("menu.shareartist", "Поделиться");
		translation.put("screen.settings.advanced.hideUnavailable.title", "Скрыть недоступные треки");
		translation.put("screen.settings.other.language.title", "Язык");
		translation.put("screen.settings.facebook.displayComments.title", "Опубликовать мои комментарии");
		// Starts with a space, unlike the similar popup.text.storage.music.choose near the top, so
		// the two storage prompts begin differently on screen.
		translation.put("popup.text.storage.choose", " Приложение обнаружило несколько устройств памяти. Пожалуйста, выберите устройство, которое будет использоваться для хранения данных приложения:");
		translation.put("screen.main.item.search", "Поиск");
		translation.put("menu.repairtrack", "Восстановить файл");
		translation.put("popup.text.licenceError", "При проверке подписки произошла ошибка сети.\nПриложение будет закрыто.");
		translation.put("popup.text.database.updating", "Обновление данных...");
		// The trial length of 15 days is fixed in the text with no placeholder, so a different
		// trial period needs this string edited.
		translation.put("popup.text.subscribingDetails", "Слушайте любую музыку в неограниченном объеме везде и в любое время, даже без подключения к сети WiFi или 3G, благодаря подписке Premium +.\nВы получите возможность пользоваться сайтом  Deezer без рекламы и с высоким качеством звука, а также получите доступ к эксклюзивным материалам и множеству других предложений.\n\nDeezer дарит вам 15 дней БЕСПЛАТНОГО тестирования без всяких обязательств прямо сейчас.");
		translation.put("info.search.noAlbum", "Не найдено ни одного альбома по запросу '{0}'.");
		translation.put("screen.home.item.albums", "АЛЬБОМЫ");
		translation.put("screen.friendsplaylists.title", "Плейлисты друзей");
		translation.put("screen.news.category.releases", "Новинки");
		translation.put("popup.action.subscribe", "Протестировать");
		translation.put("popup.addingToPlaylist.title.noPlaylist", "Не найдено ни одного плейлиста.");
		translation.put("menu.unsynchronizeplaylist", "Рассинхронизировать плейлист");
		// A \n puts the second sentence, saying where the downloaded track can now be found, on
		// its own line; {0} is the downloaded track.
		translation.put("screen.buy.success.downloadtrack", "Загрузка трека {0} завершена. \nЭтот трек теперь доступен в папке «Музыка»");
		translation.put("screen.settings.facebook.displayComments.info", "Разрешить Deezer публиковать мои комментарии на моей стене");
		translation.put("menu.sharealbum", "Поделиться");
		translation.put("popup.text.subscribingError", "При следующем подключении к приложению на ваш электронный адрес Deezer будет отправлено письмо с инструкцией для бесплатного тестирования приложения. Эту информацию вы также можете получить на сайте www.deezer.com в разделе 'Подписка на Premium'.");
		translation.put("screen.settings.facebook.error.id", "Невозможно получить доступ к вашему аккаунту Facebook. \nПожалуйста, повторите операцию позднее.");
		translation.put("network.error", "При подключении к Deezer.com произошла ошибка.");
		translation.put("menu.context", "Параметры выбора");
		translation.put("form.search.title", "Поиск:");
		translation.put("popup.action.continue", "Продолжить");
		translation.put("live.popup.share.noFriends", "Нет ни одного друга.");
		translation.put("screen.settings.network.syncWifi.info", "Рекомендуемая настройка: ВКЛ");
		translation.put("popup.text.storage.biggest", "Приложение обнаружило устройство памяти с большим объемом памяти, чем то, которое используется в настоящий момент. Вы хотите подключить другое устройство памяти? Все ранее сохраненные данные будут окончательно удалены.");
		// Second half of the two-step update pair; apart from этап 2 из 2 its body must stay
		// identical to the step-one text for the two screens to read as one process.
		translation.put("popup.text.database.update.puid.steptwo", "Обновление данных приложения. Эта операция может занять несколько минут. Пожалуйста, подождите.\n\nэтап 2 из 2");
		translation.put("softkey.quit", "Выйти");
		translation.put("screen.artists.favorites.title", "SmartRadio");
		translation.put("screen.myMusic.item.topCharts", "Хит-парады");
		translation.put("network.error.offline", "В настоящий момент информация недоступна в режиме офлайн.");
		translation.put("screen.welcome.title", "Добро пожаловать");
		translation.put("popup.tips.downloadFeature.touchscreen.noWifi", "СОВЕТ\nВыберите плейлисты, которые вы хотите слушать в режиме офлайн. Они загрузятся, как только приложение будет подключено к мобильной сети.\nРекомендуется иметь безлимитный мобильный Интернет на вашем устройстве.\nДополнительная опция поможет вам приостановить загрузку на время, чтобы разгрузить трафик. ");
		translation.put("menu.nowPlaying", "В воспроизведении");
		// {0} follows a line break, so the storage name sits alone on the second line;
		// popup.text.storage.selected earlier uses the same layout for the data location.
		translation.put("popup.text.music.selected", "Купленная вами музыка будет загружена на\n{0}");
		// Holds the same word as screen.pageArtist.text.items.more; put replaces any earlier value
		// under an equal key, so if a key ever appeared twice in this method the later line would
		// be the one kept.
		translation.put("screen.pageArtist.text.item.more", "найдено");
	}
}
