/*
 * Holds string constants naming content layout kinds; interface fields are implicitly public
 * static final.
 */
package unnamed;

public interface ContentTypes {

  String horizontalVideo = "horizontal_video";

  String verticalVideo = "vertical_video";

  String smallImage = "small_image";

  String bigImage = "big_image";

  String threeImage = "three_image";

  String other = "other";

}
