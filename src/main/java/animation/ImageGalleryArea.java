/*
 * Builds an image gallery area from its XML element: once the shared area fields are set, each
 * image child with a url becomes a picture in galleryId, and the count and start picture follow
 * from that list.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPicture;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPictureArray;

/**
 * A popup_image_gallery template: its pictures (one image element each, with url, title and
 * description), the picture shown first (attribute start) and their count.
 */
public class ImageGalleryArea extends TemplateArea {
    public ImageGalleryPictureArray galleryId;
    public int startIndex;
    public int imageCount;

    public static ImageGalleryArea create(XmlNode node) {
        // Without the fields TemplateArea requires, no area is made and the caller gets null.
        if (!TemplateArea.hasRequiredFields(node)) {
            return null;
        }
        ImageGalleryArea area = new ImageGalleryArea();
        TemplateArea.init(area, ValueConverter.asString(XmlAttributes.getAttribute(node, "name")), TemplateButton.create(node),
                StringBuilderUtils.getIntValue(node, "width"), StringBuilderUtils.getIntValue(node, "height"));
        area.galleryId = ImageGalleryPictureArray.create();
        PropertyWriter images = XmlChildren.elementsNamed(node, "image");
        for (int i = 0; i < images.length; i++) {
            XmlNode image = (XmlNode) images.get(i);
            String url = XmlAttributes.getAttribute(image, "url");
            if (url != null) {
                // The last argument is the element's position among all image children, so a
                // skipped url-less image leaves a gap: with children 0, 1, 2 and no url on 1, the
                // ids are "0" and "2".
                area.galleryId.add(new ImageGalleryPicture(XmlAttributes.getAttribute(image, "title"), url,
                        XmlAttributes.getAttribute(image, "description"), String.valueOf(i)));
            }
        }
        area.imageCount = area.galleryId.size();
        area.startIndex = XmlAttributeHelper.hasAttribute(node, "start") ? StringBuilderUtils.getIntValue(node, "start") : 0;
        return area;
    }
}
