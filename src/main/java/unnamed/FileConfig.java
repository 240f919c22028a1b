package unnamed;

/**
 * The extension saved images get: StartCropActivity sets it from the picked photo.
 */
public class FileConfig {
    /**
     * Static and shared by every save; a ".png" value makes SaveImageTask.write use PNG, and any
     * other value gives JPEG.
     */
    public static String fileExtension = ".jpg";
}
