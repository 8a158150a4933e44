/*
 * Keeps one shared Article per ID in a static table, so every lookup, creation or parse for the
 * same ID returns the same object. parseArticle finds or registers the entry, then overwrites its
 * name, smart-radio flag, cache flag and picture from a Bundle row. getPictureUrl builds an image
 * URL from the picture on its first call and keeps it.
 */
package unnamed;

import java.util.Hashtable;

public final class Article {


  public static final String columns[] = {"ART_ID", "ART_NAME", "SMARTRADIO", "ART_PICTURE", "URL_REWRITING"};

  public String name;

  public String id;

  public String link;

  private String picture;

  public boolean selected;

  public boolean smartRadio;

  public boolean cached;

  /**
   * Set once the artist picture is stored, so it is not asked for again.
   */
  public boolean imageLoaded;

  private String pictureUrl;

  /**
   * Keyed by article ID; a Hashtable throws NullPointerException for a null ID in both get and
   * put.
   */
  private static final Hashtable articles = new Hashtable();

  public Article() {
    name = "";
    id = "";
    link = "";
    picture = "";
    selected = false;
    smartRadio = false;
    pictureUrl = null;
    cached = false;
  }

  public static final Article findArticle(String artId) {
    return (Article)articles.get(artId);
  }

  public static Article getOrCreate(String artId) {
    Article article = (Article)articles.get(artId);
    if(article == null) {
      article = new Article();
      article.id = artId;
      articles.put(artId, article);
    }
    return article;
  }

  public static Article parseArticle(Bundle row, String fileName, boolean isCache, String keywords){
    String artId = row.getString("ART_ID");
    Article article;

    article = (Article)articles.get(artId);
    if(article == null) {
      article = new Article();
      article.id = artId;
      articles.put(artId, article);
    }

    article.name = row.getString("ART_NAME");

      // Only the exact string "1" sets smart radio; any other or missing value clears it.
      article.smartRadio = "1".equals(row.getString("SMARTRADIO"));

    article.cached = isCache;

    article.picture = row.getString("ART_PICTURE");

    row.getString("URL_REWRITING");

    return article;
  }

  public final void setLink(String link) {
    this.link = link;
  }

  public final String getPictureUrl() {
    if(pictureUrl == null)
      pictureUrl = ServerConfig.buildImageUrl(picture, (byte)1);
    return this.pictureUrl;
  }
}
