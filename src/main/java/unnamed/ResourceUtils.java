package unnamed;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JButton;

/**
 * Provides standard facilities for loading application resources.
 */
public class ResourceUtils
{
    /**
     * Only successful loads are cached, so a missing bundle is looked up again on every call.
     */
    private static HashMap<String, PropertyResourceBundle> bundleCache = new HashMap<>();

    /**
     * Looks up a text in the named resource bundle, formatted with the
     * given arguments if there are any.
     *
     * @param key key to text resource
     * @return string from resource bundle
     */
    public static String getText(String bundleName, String key, Object... args)
    {
        // Returned when the bundle or the key is missing, or when the value is not a String.
        String text = "UI Text Not Found";

        try
        {
            PropertyResourceBundle bundle;

            // Check for the bundle in the local cache
            if (bundleCache.containsKey(bundleName))
            {
                bundle = bundleCache.get(bundleName);
            }
            else
            {
                bundle = loadBundle(bundleName);
            }

            if (bundle != null)
            {
                text = bundle.getString(key);
            }
        }
        catch (Exception ex)
        {
            // missing key: keep the default text
        }

        // With arguments, the text is looked up again without them and used as a MessageFormat
        // pattern: "Module {0}" with "A1" gives "Module A1". Single quotes in the pattern act as
        // escapes.
        if (args.length > 0)
        {
            String pattern = getText(bundleName, key);

            if (pattern != null && pattern.length() != 0)
            {
                return MessageFormat.format(pattern, args);
            }
            else
            {
                return pattern;
            }
        }
        else
        {
            return text;
        }
    }

    private static PropertyResourceBundle loadBundle(String bundleName)
    {
        PropertyResourceBundle bundle = null;

        try
        {
            // A bundle that is not a PropertyResourceBundle fails this cast and is treated as
            // missing. The default locale is read only on the first load; later lookups use the
            // cached bundle.
            bundle = (PropertyResourceBundle) ResourceBundle.getBundle(bundleName,
                                                                       Locale.getDefault());
            bundleCache.put(bundleName, bundle); // cache it
        }
        catch (Exception ex)
        {
            // missing bundle: return null
        }

        return bundle;
    }

    /**
     * Loads an image that is located relative to the jar.
     *
     * @return image
     */
    public static Image loadImage(String resourceKey)
    {
        return loadImageSync(resourceKey);
    }

    /**
     * Loads a resource located relative to the jar.
     *
     * @return stream
     */
    public static InputStream getResourceStream(String key)
    {
        // Returns null when no resource has that path.
        return ResourceUtils.class.getClassLoader().getResourceAsStream(key);
    }

    private static Image loadImageSync(String imageLoc)
    {
        URL imageURL = null;
        Image image = null;

        imageURL = ResourceUtils.class.getClassLoader().getResource(imageLoc);

        if (imageURL != null)
        {
            image = Toolkit.getDefaultToolkit().getImage(imageURL);

            // MediaTracker needs a component, and any will do. waitForAll blocks the caller until
            // loading ends, and the image is returned whether or not it loaded.
            MediaTracker tracker = new MediaTracker(new JButton());
            tracker.addImage(image, 0);

            try
            {
                tracker.waitForAll();
            }
            catch (Exception ex)
            {
                // return the image even if waiting for it was interrupted
            }

            return image;
        }
        else
        {
            return null;
        }
    }
}
