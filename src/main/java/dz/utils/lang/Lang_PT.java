/*
 * Fills a Hashtable supplied by the caller with the program's Portuguese interface text, keyed by
 * dotted identifiers such as menu.quit or popup.text.exit. The single method, load, first empties
 * the table and then stores one String value per key with Hashtable.put. When it returns, the
 * table holds only the entries written here and nothing left from an earlier call. Values are
 * plain literals: some are joined with + across several source lines, and some carry positional
 * markers such as {0} and {1} or embedded line breaks. The class keeps no state of its own, so the
 * table passed in is the only thing changed.
 */
package dz.utils.lang;

import java.util.Hashtable;

/**
 * Implements LanguageLoader with no fields and no explicit constructor, so every instance behaves
 * the same and the loaded text depends only on the literals inside load.
 */
public class Lang_PT implements LanguageLoader {


	/**
	 * Declared final, so a subclass cannot replace it with a different set of text. The parameter
	 * is a raw Hashtable, so the compiler checks neither key nor value types, though every key and
	 * value stored here is a String literal. A null argument makes the first call, clear, throw
	 * NullPointerException before anything is stored. Hashtable synchronizes each call but not the
	 * whole sequence, so another thread reading the same table during load can see it empty or
	 * only partly filled.
	 */
	public final void load(Hashtable dictionary) {
		// Emptying first means that keys stored by any earlier call, from this loader or another
		// one, do not survive. Without it, a key absent from the list below would keep its earlier
		// value. After clear, Hashtable.get returns null for any key that is not put below.
		dictionary.clear();
		// The empty key holds a header block laid out like a gettext catalog header, where
		// metadata sits under the entry with an empty message id; it is not interface text. Its
		// lines are joined by + into one string, each ending in a line break, and the final + ""
		// adds nothing. Hashtable rejects only null keys and values, and the empty String is a
		// non-null key, so this put succeeds like the others.
		dictionary.put("","Project-Id-Version: \n" +
				"POT-Creation-Date: \n" +
				"PO-Revision-Date: \n" +
				"Last-Translator: Translation Team <translator@translations.example>\n" +
				"Language-Team: \n" +
				"MIME-Version: 1.0\n" +
				"Content-Type: text/plain; charset=iso-8859-1\n" +
				"Content-Transfer-Encoding: 8bit\n" +
				"X-Poedit-Bookmarks: -1,-1,-1,-1,-1,-1,-1,243,-1,-1\n" +
				"");
		// Every put from here on follows the same rule: key and value are non-null String
		// literals, so none can hit Hashtable's NullPointerException for null entries. If a key
		// were written twice, the later put would replace the earlier value. The order of the
		// lines therefore matters only for a repeated key and otherwise has no effect on lookups.
		dictionary.put("popup.text.exit","Tem a certeza de que pretende sair da aplicação?");
		// Keys under screen.main.item hold short labels: Música here, and Canais de rádio, Opções
		// and Pesquisa further down. Each key is stored on its own, so editing one label does not
		// change the text under any other key, even where the words are identical.
		dictionary.put("screen.main.item.music","Música");
		dictionary.put("network.error.lowbattery","A ligação falhou. A bateria está muito fraca para efectuar ligações de rede.");
		// This is the confirm entry of a three-key group whose success and error entries,
		// popup.text.deleteplaylistfavorite.success and .error, appear further down. All three
		// values carry exactly one {0} marker, and each is stored and edited separately.
		dictionary.put("popup.text.deleteplaylistfavorite.confirm","Tem a certeza de que pretende eliminar a playlist '{0}' dos seus favoritos?");
		// This value and label.playlist.plural further down differ only in the final s. The table
		// keeps both forms and load does not choose between them, so the code that reads the table
		// has to pick singular or plural. label.album.single and label.album.plural follow the
		// same pattern.
		dictionary.put("label.playlist.single","{0} Playlist");
		// Keys beginning with softkey hold one-word labels: Regressar, Menu, Anular, Sair and
		// Seleccionar. softkey.cancel, edittext.cancel and popup.action.cancel all store Anular,
		// but under three separate keys, so changing one leaves the other two untouched.
		dictionary.put("softkey.back","Regressar");
		dictionary.put("menu.shareplaylist","Partilhar");
		dictionary.put("popup.mode.online","On-line");
		// This value and popup.text.storage.choose further down share the same opening sentence.
		// They differ only in what the chosen device will hold: music bought through the store
		// here, application data there. Keeping the shared wording consistent means editing both
		// literals.
		dictionary.put("popup.text.storage.music.choose","A aplicação detectou vários dispositivos de armazenamento. Escolha aquele que será utilizado para armazenar a música que comprou:");
		dictionary.put("menu.playlist.action","Acções na playlist");
		dictionary.put("form.password.title","Introduza a sua palavra-passe (respeite as maiúsculas):");
		// The value ends with a line break followed by two spaces, and both are part of the stored
		// string. Trimming the literal would change the text the table returns for this key.
		dictionary.put("popup.mode.text","Escolha o modo de ligação da aplicação Deezer\n  ");
		// One {0} marker is followed by título(s); the (s) covers singular and plural in a single
		// value, unlike the label keys, which use two entries. screen.settings.store.credits.until
		// further down extends the same text with a second marker, {1}, after até.
		dictionary.put("screen.settings.store.credits","{0} título(s)");
		// Keys under screen.home.item pair up with keys under screen.home.item.lowercase. This one
		// stores CONTEÚDO ESPECIAL, while screen.home.item.lowercase.special stores Conteúdo
		// especial. The difference in case lives in the literals themselves; load performs no case
		// conversion.
		dictionary.put("screen.home.item.special","CONTEÚDO ESPECIAL");
		dictionary.put("screen.buylist.filter.tracks","Faixas");
		dictionary.put("menu.albumPage","Página do álbum");
		// popup.text.stop.streaming, popup.text.stop.download and popup.text.start.download form a
		// set of questions about playback and transfers, each ending in a question mark. None of
		// them carries a marker, so each is returned exactly as written.
		dictionary.put("popup.text.stop.streaming","Pretende interromper a leitura em curso de modo a permitir as transferências?");
		dictionary.put("screen.settings.disk.change.info","Dados armazenados em {0}");
		dictionary.put("info.myPlaylists.empty","Não tem nenhuma playlist. Utilize ?adicionar uma playlist?? no menu enquanto estiver a ouvir um título para criar uma.");
		// Three capitalisations of one phrase are stored. Os meus MP3 is here, OS MEUS MP3 is
		// under screen.home.item.mp3s, and Os Meus MP3 is under both screen.myMusic.item.mp3 and
		// screen.mp3.title. Each spelling belongs to its own key.
		dictionary.put("screen.home.item.lowercase.mp3s","Os meus MP3");
		dictionary.put("form.smartradio.title","Introduza um nome de artista:");
		dictionary.put("menu.recommend.deezer","Recomendar o Deezer");
		dictionary.put("menu.downloadplaylist","Transferir a playlist");
		dictionary.put("screen.settings.facebook.logout.info","Não utilizar o Facebook com o Deezer");
		dictionary.put("bb.noMemoryCard","A aplicação necessita da utilização de um cartão de memória para funcionar.");
		dictionary.put("popup.mode.offline","Off-line");
		// Several live.feed values start with {0} and end without the thing acted on, for example
		// {0} é agora amigo de, {0} tornou-se fã do álbum and {0} deixou um comentário em.
		// Whatever completes the sentence is not part of the stored value.
		dictionary.put("live.feed.friendAdded","{0} é agora amigo de");
		// The value starts with a space before the quoted {0}. The success and already-favourite
		// values for albums, artists and playlists further down share that leading space, while
		// the removeFromPlaylist and addToPlaylist success values do not. The space is stored
		// exactly as written.
		dictionary.put("popup.text.deletealbumfavorite.success"," '{0}' foi retirado dos seus álbuns favoritos com sucesso.");
		dictionary.put("popup.action.quit","Sair");
		dictionary.put("popup.addingToPlaylist.title.retrievingPlaylists","Recuperação das playlists...");
		// network.error.nonetwork, .lowsignal and .lowbattery all open with A ligação falhou. and
		// then name a cause. network.error on its own holds a shorter general message, and
		// network.error.offline holds a message for the offline mode.
		dictionary.put("network.error.nonetwork","A ligação falhou. Nenhuma rede parece estar actualmente disponível.");
		dictionary.put("screen.settings.advanced.autoResumeMusic.title","Retomar automaticamente a leitura depois de uma chamada ou de um SMS");
		dictionary.put("screen.login.connecting","Ligação");
		// screen.login.email and screen.login.email.tip store the same word. Likewise,
		// screen.login.password and its .tip key both hold Palavra-passe, so a change meant for
		// both the label and the hint has to be made twice.
		dictionary.put("screen.login.email","E-mail");
		dictionary.put("storage.memoryCard","Cartão de memória");
		// Together with popup.text.deletealbumfavorite.success and .error, this forms another
		// confirm, success and error trio, each value with one {0} marker. The success value
		// begins with a space; the other two do not.
		dictionary.put("popup.text.deletealbumfavorite.confirm","Tem a certeza de que pretende eliminar '{0}' dos seus álbuns favoritos?");
		dictionary.put("popup.text.nevershowagain","Não apresentar mais esta mensagem");
		dictionary.put("screen.settings.disk.available.title","Espaço disponível");
		dictionary.put("screen.settings.disk.empty.info","Elimina os dados Deezer");
		dictionary.put("network.firstConnectFailed","Erro de ligação de rede. Verifique as suas definições de ligação de rede e depois volte a iniciar.");
		// error.outOfMemory holds the message body, and error.outOfMemory.title, stored further
		// down, holds a short heading. popup.daemon.error and popup.daemon.error.title follow the
		// same pattern of a key paired with a .title key.
		dictionary.put("error.outOfMemory","A aplicação Deezer vai fechar. Experimente fechar todas as outras aplicações abertas e reinicie o Deezer.");
		// The two literals joined with + form one value with a single line break between its two
		// sentences. Because both parts are constant expressions, Java joins them at compile time
		// and load stores one finished string.
		dictionary.put("screen.buy.ask.orangemigration","Cliente da antiga music Store da Orange ?\n" +
				"Clique em OK para transferir o seu histórico e os seus créditos do Deezer.");
		dictionary.put("live.feed.notifier.label","Mensagem Deezer");
		dictionary.put("screen.settings.network.offline.info","Nenhum acesso à rede");
		dictionary.put("screen.radio.smartradio.title","Artistas");
		dictionary.put("softkey.menu","Menu");
		dictionary.put("screen.login.connect","Registe-se");
		dictionary.put("menu.deletealbum","Eliminar o álbum");
		dictionary.put("menu.goTo","Ir para...");
		dictionary.put("popup.text.logout","Tem a certeza de que pretende terminar a sessão?");
		dictionary.put("menu.artistPage","Página do artista");
		dictionary.put("popup.text.welcome.sentence.unlimitedDataPlan","Recomendamos vivamente uma subscrição ilimitada à Internet.");
		dictionary.put("screen.main.title","Início");
		dictionary.put("popup.text.serverError","O servidor encontrou um erro.");
		dictionary.put("screen.settings.advanced.title","Definições avançadas");
		dictionary.put("popup.text.storage.selected","Os dados da aplicação Deezer serão armazenados em:\\n{0}");
		// The five literals join into one value. It runs as follows: the greeting, then two line
		// breaks that leave an empty line, two paragraphs each ended by a line break, a line
		// holding only {0}, and the closing word. The {0} marker therefore stands on a line of its
		// own.
		dictionary.put("popup.text.welcome.free","Bem-vindo(a) à aplicação Deezer,\n\n" +
				"Esta versão permite-lhe ouvir gratuitamente os canais de rádio Deezer e a smartradio, uma rádio inteligente que se adapta aos seus gostos.\n" +
				"Pode igualmente descobrir as outras funcionalidades da aplicação Deezer no modo 30 segundos: pesquisa por entre 10 milhões de títulos, audição e transferência da sua música (playlists, álbuns favoritos)...\n" +
				"{0}\n" +
				"Disfrute!");
		dictionary.put("playlist.created","criada por {0}");
		dictionary.put("popup.text.addingToPlaylist","A adicionar à playlist...");
		dictionary.put("screen.pageArtist.biography.born","Nascido a");
		dictionary.put("network.error.lowsignal","A ligação falhou. O sinal de rede parece ser demasiado fraco.");
		dictionary.put("popup.text.deleteplaylist.error","A eliminação da playlist '{0}' falhou!");
		dictionary.put("screen.login.email.tip","E-mail");
		// The whole value is the single marker {0}, so the stored text contains no Portuguese
		// words at all. screen.settings.account.user.value further down is the same.
		dictionary.put("screen.settings.other.language.value","{0}");
		// The joined literals give a two-line message with one line break before Por favor tente
		// mais tarde. screen.settings.store.refresh.error further down uses the same two-line
		// shape and the same closing sentence.
		dictionary.put("screen.buy.error.getbuylist","É impossível obter a sua lista de faixas compradas a partir da Deezer Store.\n" +
				"Por favor tente mais tarde.");
		dictionary.put("screen.home.item.settings","OPÇÕES");
		dictionary.put("screen.search.text.smartradio","Introduza o nome de um artista:");
		dictionary.put("share.method.deezer","Deezer");
		dictionary.put("popup.action.orange.return","Regressar ao Deezer");
		// The second literal starts with a space and has no closing full stop. Both details are
		// part of the stored value, so the message's second line begins with a space.
		dictionary.put("screen.buy.error.downloadtrack","É impossível transferir {0}.\n" +
				" Por favor tente mais tarde");
		// This is the same sentence that opens popup.text.database.update.puid.stepone and
		// steptwo. Those two add an empty line and then the step counter etapa 1/2 or etapa 2/2,
		// so the three values must be edited together to stay identical.
		dictionary.put("popup.text.database.expired","Actualizações dos dados da aplicação. Esta operação pode levar alguns minutos, é favor aguardar.");
		dictionary.put("screen.myMusic.item.friendsPlaylists","Playlists de amigos");
		// The literal has a space both before and after its line break, so the first line ends
		// with a space and the second line starts with one.
		dictionary.put("screen.settings.facebook.error.login","Impossível iniciar sessão com o Facebook. \n Por favor tente mais tarde.");
		dictionary.put("screen.settings.facebook.displayCurrentMusic.info","Autorizar o Deezer a publicar a música que ouço no meu mural");
		dictionary.put("popup.action.later","Mais tarde");
		dictionary.put("screen.news.title","Destaques");
		dictionary.put("screen.home.item.premium","PREMIUM +");
		dictionary.put("screen.settings.account.offer.title","Oferta");
		dictionary.put("popup.text.deleteplaylistfavorite.success"," '{0}' foi retirado das suas playlists de amigos com sucesso.");
		dictionary.put("edittext.cancel","Anular");
		dictionary.put("share.method.other","Outra aplicação");
		dictionary.put("screen.settings.other.advancedSettings.title","Definições avançadas");
		dictionary.put("menu.shareplaylist.friends","Partilhar no Deezer");
		dictionary.put("screen.radio.smartradio.search.tip","Procure uma SmartRadio");
		dictionary.put("screen.home.item.playlists","PLAYLISTS");
		// The markers {0} and then {1} both appear in the first sentence, and the second sentence,
		// after the line break, carries none.
		dictionary.put("popup.tips.download.willStartWhen.noSuspend","Para que a transferência comece, seleccione a opção '{0}' ou '{1}'.\n" +
				"Recomendamos vivamente uma ligação Wi-Fi ou uma subscrição ilimitada à Internet móvel.");
		dictionary.put("popup.text.deleting","A eliminar?");
		dictionary.put("screen.playlists.title","As Minhas Playlists");
		// The number 5 in the first line is literal text, not a marker, so it stays fixed whatever
		// is passed for {0}. Only the waiting time shown before min. comes in through {0}.
		dictionary.put("popup.text.smartradio.limit","A SmartRadio apenas autoriza 5 alterações de títulos por hora.\n" +
				"Poderá voltar a mudar de título após {0} min.");
		dictionary.put("screen.myMusic.title","A Minha Música");
		dictionary.put("screen.settings.store.title","Comprar MP3");
		dictionary.put("softkey.cancel","Anular");
		dictionary.put("popup.text.createPlaylist.error.double","Esta playlist já existe.");
		dictionary.put("screen.pageArtist.biography","Biografia");
		dictionary.put("screen.settings.facebook.displayEvaluations.info","Autorizar o Deezer a publicar as minhas recomendações no meu mural");
		dictionary.put("screen.welcome.button.prev","Anterior");
		dictionary.put("screen.pageAlbum.track","faixa");
		dictionary.put("menu.playOrPause","Retomar / Pausa");
		// word.minutes, word.hours and word.days hold the plural unit word alone, with no marker,
		// so none of these values carries a count of its own.
		dictionary.put("word.minutes","minutos");
		dictionary.put("popup.action.help","Ajuda");
		dictionary.put("screen.settings.store.musicFolder.change.info","Modificar a localização de transferência da música comprada na loja.");
		dictionary.put("screen.myMusic.item.mp3","Os Meus MP3");
		dictionary.put("menu.track.action","Acções na faixa");
		dictionary.put("screen.settings.store.credits.until","{0} título(s) válido(s) até {1}");
		// {0} sits inside the first pair of quotes and {1} inside the quotes after playlist.
		// popup.text.removeFromPlaylist.success and popup.text.addToPlaylist.error and .success
		// use the same two markers in the same order.
		dictionary.put("popup.text.removeFromPlaylist.error","A eliminação de '{0}' da playlist '{1}' falhou!");
		dictionary.put("screen.settings.facebook.error.dz_already_linked","Outra conta Facebook está ligada à sua conta Deezer. \n" +
				"Modifique o seu perfil em Deezer.com");
		dictionary.put("word.days","dias");
		dictionary.put("screen.home.item.lowercase.buylist","as minhas compras");
		// The first literal ends with a space before the +, which keeps the two sentences apart
		// once joined. Without it, the full stop after 3G would run straight into Carregue. Both
		// markers, {0} and {1}, are in the second literal.
		dictionary.put("popup.tips.download.info","A transferência das suas playlists e álbuns favoritos permite-lhe ouvir permanentemente, mesmo sem ligação Wi-Fi ou 3G. " +
				"Carregue no botão '{0}', seleccione as playlists ou álbuns que pretende ouvir e carregue em '{1}'. A transferência começa assim que a aplicação tiver ligação. Recomendamos que coloque o aparelho a carregar durante as transferências.");
		dictionary.put("live.feed.playlistFan","{0} tornou-se fã da playlist");
		dictionary.put("popup.text.addplaylistfavorite.alreadyfavorite"," '{0}' já foi adicionado às suas playlists favoritas.");
		dictionary.put("screen.settings.facebook.title","Facebook");
		// {0} closes the first sentence, right after menos de, and the line after the break
		// carries no marker.
		dictionary.put("popup.text.licenceExpiration.warning","De modo a verificar a sua assinatura e a permitir que continue a utilizar os serviços Deezer no seu telemóvel, a aplicação terá de se ligar à rede em menos de {0}.\n" +
				"Basta-lhe ligar a aplicação em Wi-Fi/3G/Edge durante alguns instantes para efectuar esta verificação a partir de agora.");
		dictionary.put("screen.radio.smartradio.search.button","Procurar");
		dictionary.put("screen.home.item.radios","CANAIS DE RÁDIO");
		dictionary.put("live.feed.artistFan","{0} tornou-se fã do artista");
		dictionary.put("live.feed.albumFan","{0} tornou-se fã do álbum");
		dictionary.put("popup.action.cancel","Anular");
		dictionary.put("blackberry.urlhandler.menuitem","Abrir com o Deezer");
		dictionary.put("screen.settings.facebook.displayCurrentMusic.title","Mostrar a minha música no meu mural");
		dictionary.put("screen.settings.other.deezerInfo.title","Versão {0}");
		dictionary.put("popup.tips.download.click.albums","Seleccione os álbuns que pretende transferir e carregue em '{0}'. O logótipo verde indicará que o seu álbum foi transferido. Recomendamos que coloque o aparelho a carregar durante as transferências.");
		// Three literals are joined, and the first two each end with a line break, so the value is
		// a three-line message. popup.daemon.error.title stores its heading under a separate key.
		dictionary.put("popup.daemon.error","O módulo nativo encontrou um problema que impede a aplicação de iniciar.\n" +
				"Aconselhamo-lo a iniciar o seu aparelho e depois a voltar a lançar a aplicação.\n" +
				"Se o problema persistir, volte a instalar a aplicação a partir de http://m.deezer.com.");
		dictionary.put("bb.massStorageMode","A aplicação tem de sair porque não consegue funcionar quando o equipamento está ligado a um computador em modo ?Armazenamento de massa??.");
		dictionary.put("popup.action.yes","Sim");
		dictionary.put("screen.settings.facebook.displayEvaluations.title","Publicar as minhas recomendações do mural");
		dictionary.put("screen.settings.facebook.dialog.logout","Tem a certeza de que já não pretende utilizar a sua conta Facebook no Deezer?");
		dictionary.put("screen.settings.other.help.title","Ajuda on-line");
		dictionary.put("screen.settings.network.offline.title","Modo Off-line");
		// The popup.tips.downloadFeature keys come in touchscreen and noTouchscreen variants, each
		// with a plain, a .noWifi and a .noMobileNetwork form. All six values start with DICA and
		// a line break, and popup.tips.title stores DICA on its own.
		dictionary.put("popup.tips.downloadFeature.noTouchscreen.noWifi","DICA\n" +
				"As playlists e os álbuns serão transferidos assim que a aplicação for ligada à rede móvel.\n" +
				"Recomendamos vivamente uma subscrição ilimitada à Internet.\n" +
				"Uma opção permite-lhe suspender as transferências para favorecer a transmissão.");
		dictionary.put("popup.tips.downloadFeature.touchscreen.noMobileNetwork","DICA\n" +
				"Seleccione as playlists que pretende encontrar no modo off-line. Estas serão transferidas assim que a aplicação for ligada em Wi-Fi.");
		dictionary.put("menu.unsynchronizealbum","Dessincronizar o álbum");
		dictionary.put("screen.home.item.lowercase.albums","Álbuns");
		// This key and screen.settings.network.syncWifi.info hold the opposite recommendations OFF
		// and ON as plain text. They are display strings only and set no option.
		dictionary.put("screen.settings.network.syncMobNet.info","Valor recomendado: OFF");
		dictionary.put("screen.settings.facebook.login.title","Ligar-se ao Facebook");
		dictionary.put("popup.text.subscribingAskConnect","Para lhe enviar o e-mail a descrever o procedimento a seguir para beneficiar do seu teste gratuito, a aplicação precisa de se ligar temporariamente à rede.");
		dictionary.put("screen.main.item.radios","Canais de rádio");
		dictionary.put("share.method.bbm","Blackberry Messenger");
		dictionary.put("popup.tips.download.willStartWhen.wifi","A transferência começará assim que a aplicação tiver ligação Wi-Fi.");
		dictionary.put("screen.settings.title","Opções");
		dictionary.put("screen.settings.facebook.error.link","É impossível ligar a sua conta Facebook à sua conta Deezer. \n" +
				"Por favor tente mais tarde.");
		dictionary.put("info.artist.noRelated","Nenhum artista semelhante encontrado.");
		dictionary.put("popup.text.storage.wrong","O espaço de armazenamento anteriormente utilizado parece ter sido retirado. Pretende definir um novo espaço de armazenamento? Todos os dados previamente registados serão definitivamente eliminados.");
		dictionary.put("screen.news.category.albumTopCharts","TÍTULOS MAIS OUVIDOS");
		dictionary.put("screen.pageArtist.text.items.more","encontrados");
		dictionary.put("screen.settings.account.title","Conta");
		dictionary.put("screen.myMusic.item.favorites","??lbuns favoritos");
		dictionary.put("no.data","Nenhum elemento a assinalar");
		dictionary.put("popup.action.retry","Tentar novamente");
		dictionary.put("menu.settings","Opções");
		dictionary.put("popup.action.share","Partilhar");
		dictionary.put("screen.main.footer.facebook","Facebook + Deezer = Social Music");
		dictionary.put("popup.text.askTrackRemoval","Eliminar '{0}' da playlist?");
		dictionary.put("word.hours","horas");
		dictionary.put("menu.main","Início");
		dictionary.put("offer.orange.premium"," música premium Deezer");
		dictionary.put("menu.downloadalbum","Transferir o álbum");
		dictionary.put("screen.home.footer.notrack","Nenhuma leitura em curso");
		dictionary.put("artist.unknown","Artista desconhecido");
		dictionary.put("popup.text.fileError","A aplicação Deezer não dispõe de espaço de memória suficiente no equipamento ou no cartão. Experimente eliminar ficheiros (fotografias, aplicações, etc.) para libertar espaço ou instale um cartão de memória.");
		dictionary.put("screen.home.item.lowercase.news","Destaques");
		dictionary.put("menu.removeFromPlaylist","Eliminar da playlist...");
		dictionary.put("textinput.tips.edition","Clique para editar");
		dictionary.put("popup.text.onLIne.noNetwork","A aplicação Deezer passará para o modo on-line assim que a qualidade de recepção da rede o permitir.");
		dictionary.put("screen.home.item.lowercase.radios","Canais de rádio");
		dictionary.put("popup.text.cacheEmptyUserConfirmation","Tem a certeza de que pretende eliminar todos os dados transferidos?");
		// The second literal ends with a space before the +, so the joined value reads Wi-Fi. A
		// transferência with a gap after the full stop. Removing that space would glue the two
		// sentences together.
		dictionary.put("popup.tips.downloadFeature.touchscreen","DICA\n" +
				"Seleccione as playlists que pretende encontrar no modo off-line. Estas serão transferidas assim que a aplicação for ligada em Wi-Fi. " +
				"A transferência pela rede móvel pode ser activada nas opções.");
		dictionary.put("screen.player.subscription.text","Extracto 30 segundos");
		dictionary.put("screen.search.title","Pesquisa");
		dictionary.put("screen.page.random","Aleatório");
		dictionary.put("screen.settings.other.deezerInfo.value","Copyright 2006-2011 - Deezer.com");
		dictionary.put("popup.text.copying","Migração dos dados em curso?");
		dictionary.put("screen.topcharts.title","Top Músicas");
		dictionary.put("menu.track.download","Transferir a música");
		dictionary.put("menu.player","Ir para o leitor");
		dictionary.put("screen.settings.network.syncGeneric.title","Autorizar as transferências");
		dictionary.put("menu.sharetrack.friends","Partilhar no Deezer");
		dictionary.put("screen.settings.network.syncWifi.title","Transferir via Wi-Fi");
		dictionary.put("screen.radio.list.title","Canais de rádio");
		dictionary.put("popup.daemon.error.title","Erro");
		dictionary.put("popup.tips.downloadFeature.noTouchscreen.noMobileNetwork","DICA\n" +
				"As playlists e os álbuns serão transferidos assim que a aplicação for ligada em Wi-Fi.");
		dictionary.put("screen.news.category.selection","DESTAQUES");
		dictionary.put("menu.addAlbumToFavorite","Adicionar aos favoritos");
		dictionary.put("screen.search.track","Título");
		dictionary.put("screen.settings.other.title","Outro");
		dictionary.put("menu.sharetrack","Partilhar");
		dictionary.put("screen.welcome.button.skip","Passar");
		dictionary.put("screen.pageArtist.discography","Discografia");
		// The empty lines come from the line breaks after the greeting and before the closing
		// word. Unlike popup.text.welcome.free and popup.text.welcome.premium, this value has no
		// {0} marker.
		dictionary.put("popup.text.welcome.noOffer","Bem-vindo(a)!\n\n" +
				"A aplicação Deezer dá-lhe acesso gratuito aos canais de rádio Deezer e à smartradio.\n" +
				"As outras funcionalidades da aplicação ainda não se encontram disponíveis no país onde se encontra. Mantê-lo-emos informado da disponibilidade da oferta Premium + no seu país.\n\n" +
				"Disfrute!");
		dictionary.put("popup.action.allow","Autorizar");
		// tracks.label and track.label are the plural and singular forms, and both start with a
		// space that is kept as part of the value. Nothing in load chooses between them.
		dictionary.put("tracks.label"," faixas");
		dictionary.put("screen.radio.smartradio.favourites","Artistas favoritos");
		dictionary.put("screen.myMusic.item.playlists","As Minhas Playlists");
		dictionary.put("screen.settings.store.refresh.error","É impossível obter o número de créditos restantes.\n" +
				"Por favor tente mais tarde.");
		dictionary.put("popup.text.cacheEmptyConfirmation","Todas as transferências foram eliminadas.");
		dictionary.put("popup.text.cacheFull","Atingiu a sua capacidade de armazenamento máxima. Elimine playlists ou álbuns transferidos para poder continuar a transferência em curso.");
		dictionary.put("form.newPlaylist.title","Introduza um novo nome de playlist:");
		// The line break at the end of the first literal and the one in the second literal
		// together leave an empty line between the two paragraphs of the message.
		dictionary.put("live.stream.limit","A sua conta Deezer está actualmente em modo de leitura noutro aparelho.\n" +
				"\n" +
				"A sua conta Deezer é estritamente pessoal e só pode ser utilizada em modo de audição num único aparelho de cada vez.");
		dictionary.put("popup.text.createPlaylist","Escolher um nome de playlist:");
		dictionary.put("popup.text.createPlaylist.error.invalid","Nome de playlist inválido.");
		dictionary.put("screen.login.register.label","Inscreva-se gratuitamente:");
		dictionary.put("screen.welcome.button.next","Seguinte");
		dictionary.put("menu.shareartist.friends","Partilhar no Deezer");
		dictionary.put("popup.text.storage.change","Se modificar o local do armazenamento dos dados, todos os dados da aplicação serão definitivamente apagados. Continuar?");
		dictionary.put("store.p3t.wallet.name","Pass 3 títulos");
		dictionary.put("popup.text.empty.playlistCreation.error","A criação da playlist '{0}' falhou!");
		dictionary.put("popup.text.subscribingNoOffer","A oferta Deezer Premium + que permite ouvir e transferir toda a sua música para o seu telemóvel ainda não se encontra disponível no seu país.\n" +
				"\n" +
				"Informá-lo-emos assim que for caso disso. ");
		dictionary.put("screen.home.item.lowercase.premium","Premium +");
		dictionary.put("popup.text.filesystem.init","Inicialização do sistema de ficheiro. Esta operação pode levar alguns minutos, é favor aguardar.");
		dictionary.put("popup.text.database.update.puid.stepone","Actualizações dos dados da aplicação. Esta operação pode levar alguns minutos, é favor aguardar.\n" +
				"\n" +
				"etapa 1/2");
		dictionary.put("form.email.title","Introduza o seu e-mail:");
		dictionary.put("screen.settings.disk.change.title","Mudar de armazenamento");
		dictionary.put("screen.home.item.mp3s","OS MEUS MP3");
		dictionary.put("popup.action.close","Fechar");
		dictionary.put("screen.settings.facebook.logout.title","Não iniciar mais a sessão com o Facebook");
		dictionary.put("error.outOfMemory.title","Memória insuficiente");
		dictionary.put("popup.text.stop.download","Pretende interromper as transferências em curso de modo a permitir a leitura da canção? Pode voltar a activar as transferências no ecrã das opções.");
		dictionary.put("popup.text.playlistCreation.success","A playlist '{0}' foi criada com sucesso.");
		dictionary.put("live.feed.share","{0} recomenda-lhe");
		dictionary.put("live.popup.share.retrievingFriends","Recuperação dos amigos...");
		dictionary.put("offer.free","Gratuito");
		// The four literals give a first line, an empty line produced by two line breaks in a row,
		// a question, and a closing instruction. The value contains no marker.
		dictionary.put("popup.text.wronglogin","Dados de registo inválidos.\n" +
				"\n" +
				"Esqueceu-se da palavra-passe?\n" +
				"Para redefinir a sua palavra-passe clique na hiperligação 'Esqueceu-se da palavra-passe?'");
		dictionary.put("popup.text.deleteplaylist.confirm","Tem a certeza de que pretende eliminar a playlist '{0}' definitivamente?");
		dictionary.put("menu.sharealbum.friends","Partilhar no Deezer");
		dictionary.put("screen.home.item.news","DESTAQUES");
		dictionary.put("screen.search.all","Tudo");
		dictionary.put("info.search.noTrack","Nenhum título encontrado para '{0}'.");
		// {0} comes before de and {1} after it, and the marker order is fixed by this literal.
		dictionary.put("screen.radio.webradios.onair","A ouvir: {0} de {1}");
		dictionary.put("screen.login.noaccount.label","Não tem conta Deezer?");
		dictionary.put("screen.buylist.title","As minhas compras");
		dictionary.put("screen.favoritealbums.title","Álbuns favoritos");
		dictionary.put("menu.quit","Sair");
		dictionary.put("screen.login.title","Conta Deezer.com");
		dictionary.put("live.feed.comment","{0} deixou um comentário em");
		dictionary.put("screen.search.album","Álbum");
		dictionary.put("popup.text.unlinkingDetails","A sua conta já está ligada a outros dois telemóveis.\n" +
				"Se pretende associar a sua conta ao aparelho que está a utilizar actualmente, vá a\n" +
				"www.deezer.com\na partir de um computador.\n" +
				"No separador ?A minha oferta??, rubrica ?Os seus aparelhos ligados??, elimine o aparelho que pretende desligar.\n" +
				"Depois volte a iniciar a aplicação a partir do seu telemóvel em modo ?Ligado??.");
		// Only the second of the three lines holds a marker, the {0} inside quotes. The first and
		// third lines are fixed text.
		dictionary.put("popup.tips.download.willStartWhen.network","A transferência começará assim que a aplicação tiver ligação Wi-Fi.\n" +
				"Pode igualmente transferir através da rede 3G ou Edge activando a opção '{0}'.\n" +
				"Nesse caso, recomendamos vivamente uma subscrição ilimitada à Internet.");
		dictionary.put("screen.pageAlbum.sameArtist","Do mesmo artista");
		dictionary.put("popup.tips.downloadFeature.noTouchscreen","DICA\n" +
				"As playlists e os álbuns serão transferidos assim que a aplicação for ligada em Wi-Fi. A transferência pela rede móvel pode ser activada nas opções.");
		dictionary.put("label.playlist.plural","{0} Playlists");
		dictionary.put("popup.text.addplaylistfavorite.error","A adição de '{0}' às suas playlists de amigos falhou!");
		dictionary.put("popup.text.deviceAlreadyLinked","A sua conta já está ligada a outros dois aparelhos.\n" +
				"As funcionalidades Premium + não ficarão disponíveis neste equipamento.");
		dictionary.put("menu.addToPlaylist","Adicionar a uma playlist...");
		dictionary.put("menu.pause","Pausa");
		dictionary.put("screen.buy.notifier.failed.downloadtrack","Falha da transferência de {0} - {1}. Volte a tentar mais tarde.");
		dictionary.put("screen.pageArtist.more","Mostrar mais");
		dictionary.put("popup.text.deletealbumfavorite.error","A retirada de '{0}' dos seus álbuns favoritos falhou!");
		dictionary.put("screen.settings.account.user.value","{0}");
		dictionary.put("screen.buylist.filter.artists","Artistas");
		dictionary.put("info.search.noSmartRadio","Nenhuma Smartradio disponível para '{0}'.");
		dictionary.put("screen.settings.facebook.login.info","Utilizar o Facebook com o Deezer");
		dictionary.put("screen.settings.account.user.title","Utlizador");
		dictionary.put("screen.pageAlbum.tracks","faixas");
		dictionary.put("popup.tips.smartradio","A smartradio Deezer é uma estação de rádio criada a partir do artista que seleccionou. Esta propõe que ouça títulos desse artista e de artistas semelhantes.");
		dictionary.put("menu.createPlaylist","Criar uma playlist...");
		dictionary.put("info.friendsPlaylists.empty","Não tem playlists de amigos.");
		dictionary.put("screen.settings.network.title","Rede");
		dictionary.put("screen.settings.store.musicFolder.change.title","Mudar de pasta");
		dictionary.put("screen.buylist.filter.recents","Recentes");
		// MB follows each of the two markers as literal text. storage.unit.mbytes stores MB on its
		// own under a separate key. screen.settings.disk.used.value further down pairs {0} MB with
		// {1}% in parentheses, so if 120 and 25 fill its markers, that line reads 120 MB (25%).
		dictionary.put("screen.settings.disk.available.value","{0} MB / {1} MB");
		dictionary.put("screen.buy.notifier.success.downloadtrack","Transferência bem-sucedida de {0} - {1}.");
		// The value puts {1} in parentheses after {0}, with one space between them and no other
		// text.
		dictionary.put("screen.settings.account.offer.value","{0} ({1})");
		dictionary.put("screen.home.item.lowercase.comunity","Comunidade");
		dictionary.put("popup.text.licenceExpiration.warning.spanStart","171");
		dictionary.put("popup.text.subscribing","Foi-lhe enviado um e-mail para o endereço da sua conta Deezer. O mesmo descreverá o procedimento a seguir para beneficiar do seu teste gratuito. Pode igualmente dirigir-se ao sítio " +
				"www.deezer.com, " +
				"no separador ?Assinatura Premium??.");
		dictionary.put("screen.pageAlbum.chronic","Crítica");
		dictionary.put("screen.userFeed.title","Actividades recentes");
		dictionary.put("popup.action.more","Mais informações");
		dictionary.put("screen.radio.webradios.title","Géneros");
		// storage.total and storage.free both end with a colon and a space, and that trailing
		// space is part of the stored value.
		dictionary.put("storage.total","Total: ");
		dictionary.put("share.method.title","Partilhar no");
		dictionary.put("popup.text.addplaylistfavorite.success"," A playlist '{0}' foi adicionada com sucesso.");
		dictionary.put("screen.player.subscription.button","Ouvir o título completo");
		dictionary.put("popup.text.addalbumfavorite.error","A adição de '{0}' aos seus álbuns favoritos falhou!");
		dictionary.put("screen.pageArtist.biography.nationality","Nacionalidade");
		dictionary.put("screen.home.item.lowercase.playlists","Playlists");
		dictionary.put("screen.search.artist","Artista");
		// {0} sits directly before Para, with no space or line break between them, while the other
		// paragraphs are separated by empty lines made with double line breaks.
		dictionary.put("popup.text.welcome.premium","Bem-vindo(a) ao universo \n" +
				"Deezer Premium +!\n" +
				"\n" +
				"A sua assinatura permite-lhe aceder a toda a sua música de forma ilimitada: pesquisas de títulos, transferências das suas playlists, audição com ou sem ligação Wi-Fi/3G/Edge...\n" +
				"\n" +
				"{0}Para uma utilização óptima, transfira desde já as suas playlists e os seus álbuns favoritos!\n" +
				"\n" +
				"Disfrute...");
		dictionary.put("screen.login.password","Palavra-passe");
		dictionary.put("live.feed.createPlaylist","{0} criou uma playlist");
		dictionary.put("live.popup.share.title","Partilhar com");
		dictionary.put("popup.action.orange.link","Associar a sua conta");
		dictionary.put("screen.settings.account.logout.info","Trocar de utlizador");
		dictionary.put("offer.premium","Premium +");
		dictionary.put("store.deezer.wallet.name","Crédito(s) restante(s)");
		dictionary.put("live.feed.info.albumCount","{0} álbuns");
		dictionary.put("storage.free","Livre: ");
		dictionary.put("screen.home.item.comunity","COMUNIDADE");
		dictionary.put("popup.text.deleteplaylist.success","A playlist '{0}' foi eliminada com sucesso.");
		dictionary.put("network.error.offline.question","Pretende voltar a passar para o modo On-line a partir das opções?");
		dictionary.put("screen.settings.store.refresh.info","Actualizar o número de créditos restantes nas lojas.");
		// screen.radio.webradios.radio.singular and its .plural key hold the two forms of the same
		// noun in lowercase. As with the other pairs, the choice between them is not made here.
		dictionary.put("screen.radio.webradios.radio.singular","canal de rádio");
		dictionary.put("screen.login.forgot.password","Esqueceu-se da palavra-passe?");
		dictionary.put("menu.subscription","Desbloquear a limitação 30 seg");
		dictionary.put("screen.settings.disk.used.value","{0} MB ({1}%)");
		dictionary.put("menu.deleteplaylist","Eliminar a playlist");
		dictionary.put("menu.play","Retomar");
		dictionary.put("info.playlist.empty","Esta playlist está vazia.");
		// language.english and language.french hold each language's name in that language itself,
		// rather than a Portuguese translation.
		dictionary.put("language.english","English");
		dictionary.put("action.delete","Eliminar");
		dictionary.put("track.label"," faixa");
		dictionary.put("screen.radio.webradios.radio.plural","canais de rádio");
		dictionary.put("storage.unit.mbytes","MB");
		dictionary.put("screen.settings.disk.empty.title","Apagar tudo");
		dictionary.put("screen.home.search.tip","Aceda a + de 10 milhões de títulos...");
		dictionary.put("popup.text.addToPlaylist.error","A adição de '{0}' à playlist '{1}' falhou!");
		dictionary.put("popup.text.needLicence","A sua assinatura tem de ser verificada. A aplicação vai ligar-se temporariamente à rede.");
		dictionary.put("popup.text.loading.wait","Carregamento.\n" +
				"Por favor aguarde.");
		dictionary.put("screen.pageArtist.similarArtists","Artistas semelhantes");
		dictionary.put("screen.pageArtist.top","Principais Títulos");
		dictionary.put("menu.track.delete","Eliminar a música");
		dictionary.put("popup.text.addalbumfavorite.alreadyfavorite"," '{0}' já foi adicionado aos seus álbuns favoritos.");
		dictionary.put("storage.intern","Memória interna");
		dictionary.put("popup.text.playlistCreationError.emptyName","Os nomes vazios não são autorizados.");
		// screen.playlists.exitDownloadsManagement and screen.playlists.enterDownloadsManagement
		// are separate keys holding the labels for leaving and entering the same downloads view.
		dictionary.put("screen.playlists.exitDownloadsManagement","Terminar");
		dictionary.put("action.download","MP3");
		dictionary.put("menu.buyTrack","Comprar");
		dictionary.put("screen.search.button","Pesquisar");
		dictionary.put("live.popup.share.title.OLD","Seleccionar os amigos:");
		dictionary.put("popup.text.start.download","Pretende retomar as transferências em espera?");
		dictionary.put("screen.settings.disk.title","Espaço de armazenamento");
		dictionary.put("screen.settings.account.logout.title","Sair");
		dictionary.put("screen.home.item.lowercase.settings","Opções");
		dictionary.put("info.favoritealbums.noFavAlbum","Não tem álbuns favoritos.");
		dictionary.put("popup.text.addartistfavorite.success"," '{0}' foi adicionado aos seus artistas favoritos com sucesso.");
		dictionary.put("popup.action.ok","Ok");
		dictionary.put("screen.playlists.enterDownloadsManagement","Downloads");
		dictionary.put("screen.settings.disk.used.title","Dados Deezer");
		dictionary.put("softkey.select","Seleccionar");
		dictionary.put("popup.tips.download.click.playlists","Seleccione as playlists que pretende transferir e carregue em '{0}'. O logótipo verde indicará que a sua playlist foi transferida. Recomendamos que coloque o aparelho a carregar durante as transferências.");
		dictionary.put("menu.album.action","Acções no álbum");
		dictionary.put("popup.tips.download.available","Para poder ouvir sempre a sua música, mesmo sem estar ligado em Wi-Fi ou 3G, carregue no botão '{0}'.");
		dictionary.put("screen.login.main.label","Introduza os seus dados de registo Deezer:");
		dictionary.put("edittext.submit","Validar");
		dictionary.put("offer.lbp.premium"," Mix'n'Move");
		dictionary.put("popup.text.addartistfavorite.error","A adição de '{0}' aos seus álbuns favoritos falhou!");
		dictionary.put("popup.action.no","Não");
		dictionary.put("popup.action.select","Seleccionar");
		dictionary.put("label.album.plural","{0} Álbuns");
		dictionary.put("album.unknown","Álbum desconhecido");
		dictionary.put("screen.home.item.buylist","AS MINHAS COMPRAS");
		dictionary.put("screen.login.register","Inscrever-se");
		dictionary.put("label.album.single","{0} Álbum");
		dictionary.put("popup.text.deleteplaylistfavorite.error","A retirada de '{0}' das suas playlists de amigos falhou!");
		dictionary.put("screen.main.item.settings","Opções");
		dictionary.put("popup.text.addartistfavorite.alreadyfavorite"," '{0}' já foi adicionado aos seus artistas favoritos.");
		dictionary.put("popup.action.goToSettings","Ir para as opções");
		dictionary.put("screen.settings.facebook.error.fb_already_linked","Esta conta Facebook está ligada a outro utlizador do Deezer.");
		dictionary.put("screen.mp3.title","Os Meus MP3");
		dictionary.put("popup.text.playlistCreation.error","A adição de '{0}' foi anulada.");
		dictionary.put("screen.settings.store.refresh.title","Actualizar");
		dictionary.put("popup.text.removeFromPlaylist.success","'{0}' foi eliminada da playlist '{1}' com sucesso.");
		dictionary.put("screen.login.connect.facebook","Liga-te ao Facebook");
		dictionary.put("screen.login.password.tip","Palavra-passe");
		dictionary.put("screen.login.registrationText","Não tem conta?");
		dictionary.put("popup.addingToPlaylist.title.choose","Escolher uma playlist:");
		dictionary.put("screen.settings.network.syncGeneric.info","Activar a sincronização das playlists e dos álbuns");
		dictionary.put("info.search.noArtist","Nenhum artista encontrado para '{0}'.");
		dictionary.put("screen.settings.network.syncMobNet.title","Transferir via 3G/Edge");
		dictionary.put("popup.action.newPlaylist","Nova Playlist...");
		dictionary.put("popup.tips.title","DICA");
		// Three literals joined with two line breaks give a three-line value with no markers.
		// popup.text.licenceError further down is a two-line value built the same way.
		dictionary.put("popup.filesystem.error","Foi detectado um problema no seu cartão de memória.\n" +
				"Reinicie o seu telefone.\n" +
				"Se o problema persistir, formatar o cartão de memória poderá resolver o problema.");
		dictionary.put("popup.text.addToPlaylist.success","'{0}' foi adicionada à playlist '{1}' com sucesso.");
		dictionary.put("language.french","Français");
		dictionary.put("popup.text.addalbumfavorite.success"," '{0}' foi adicionado aos seus álbuns favoritos com sucesso.");
		dictionary.put("screen.home.item.lowercase.special","Conteúdo especial");
		dictionary.put("menu.shareartist","Partilhar");
		dictionary.put("screen.settings.advanced.hideUnavailable.title","Não mostrar as músicas indisponíveis");
		dictionary.put("screen.settings.other.language.title","Idioma");
		dictionary.put("screen.settings.facebook.displayComments.title","Publicar os meus comentários");
		dictionary.put("popup.text.storage.choose","A aplicação detectou vários dispositivos de armazenamento. Escolha aquele que será utilizado para armazenar os dados da aplicação:");
		dictionary.put("screen.main.item.search","Pesquisa");
		dictionary.put("menu.repairtrack","Reparar o ficheiro");
		dictionary.put("popup.text.licenceError","A verificação da assinatura falhou por causa de um erro de rede.\n" +
				"A aplicação vai terminar.");
		dictionary.put("popup.text.database.updating","A actualizar?");
		// The literal 15 in the last sentence is fixed text, not a marker. The empty line before
		// that sentence comes from the line break at the end of the second literal plus the lone
		// line break that follows it.
		dictionary.put("popup.text.subscribingDetails","Ouça toda a música de que gosta de forma ilimitada em todo o lado e permanentemente, mesmo sem ligação Wi-Fi ou 3G graças à oferta Premium +.\n" +
				"Pode usufruir igualmente de todo o site Deezer sem publicidade, em som de Alta Qualidade e beneficiar de conteúdos exclusivos e vantagens privilégio.\n" +
				"\n" +
				"O Deezer oferece-lhe 15 dias de teste gratuito a partir de agora e sem compromisso.");
		dictionary.put("info.search.noAlbum","Nenhum álbum encontrado para '{0}'.");
		dictionary.put("screen.home.item.albums","ÁLBUNS");
		dictionary.put("screen.friendsplaylists.title","Playlists de amigos");
		dictionary.put("screen.news.category.releases","LANÇAMENTOS");
		dictionary.put("popup.action.subscribe","Testar");
		dictionary.put("popup.addingToPlaylist.title.noPlaylist","Nenhuma playlist disponível.");
		dictionary.put("menu.unsynchronizeplaylist","Dessincronizar a playlist");
		// There is a space before the line break, so the first line ends with a space, and the
		// second line carries no marker.
		dictionary.put("screen.buy.success.downloadtrack","A transferência de {0} foi bem-sucedida. \n" +
				"Esta música está agora disponível em Música");
		dictionary.put("screen.settings.facebook.displayComments.info","Autorizar o Deezer a publicar os meus comentários no meu mural");
		dictionary.put("menu.sharealbum","Partilhar");
		dictionary.put("popup.text.subscribingError","Ser-lhe-á enviado um e-mail para o endereço da sua conta Deezer a descrever o procedimento a seguir para beneficiar do seu teste gratuito a partir da próxima ligação da aplicação. Pode igualmente dirigir-se ao sítio " +
				"www.deezer.com, " +
				"no separador ?Assinatura Premium??.");
		dictionary.put("screen.settings.facebook.error.id","É impossível aceder à sua conta Facebook.\n" +
				"Volte a tentar mais tarde");
		dictionary.put("network.error","A ligação ao Deezer.com falhou.");
		dictionary.put("menu.context","Opções da selecção");
		dictionary.put("form.search.title","Pesquisa:");
		dictionary.put("popup.action.continue","Continuar");
		dictionary.put("live.popup.share.noFriends","Nenhum amigo disponível.");
		dictionary.put("screen.settings.network.syncWifi.info","Valor recomendado: ON");
		dictionary.put("popup.text.storage.biggest","A aplicação detectou um dispositivo de armazenamento mais volumoso que do que aquele actualmente utilizado. Pretende mudar de espaço de armazenamento? Todos os dados previamente registados serão definitivamente eliminados.");
		dictionary.put("popup.text.database.update.puid.steptwo","Actualizações dos dados da aplicação. Esta operação pode levar alguns minutos, é favor aguardar.\n" +
				"\n" +
				"etapa 2/2");
		dictionary.put("softkey.quit","Sair");
		dictionary.put("screen.artists.favorites.title","Smartradio");
		dictionary.put("screen.myMusic.item.topCharts","Top Músicas");
		dictionary.put("network.error.offline","Dados actualmente indisponíveis em modo Off-line.");
		dictionary.put("screen.welcome.title","Bem-vindo(a)");
		dictionary.put("popup.tips.downloadFeature.touchscreen.noWifi","DICA\n" +
				"Seleccione as playlists que pretende encontrar no modo off-line. Estas serão transferidas assim que a aplicação for ligada à rede móvel.\n" +
				"Recomendamos vivamente uma subscrição ilimitada à Internet.\n" +
				"Uma opção permite-lhe suspender as transferências para favorecer a transmissão.");
		dictionary.put("menu.nowPlaying","A ouvir");
		// The value has one line break, with {0} alone on the second line after the colon.
		dictionary.put("popup.text.music.selected","A música que comprou será transferida para:\n{0}");
		// screen.pageArtist.text.item.more and screen.pageArtist.text.items.more hold the singular
		// encontrado and the plural encontrados. This is the last put, after which load returns
		// without checking or changing the table further.
		dictionary.put("screen.pageArtist.text.item.more","encontrado");
	}
}
