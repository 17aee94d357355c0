package animation;

import de.syritia.blaetterkatalog.xcore.binding.Log;

//
// area showing a button animation loaded from its resource url, fully visible from the start
//
public class ButtonAnimationArea extends TemplateImageArea {

    public ButtonAnimationArea(AnimationDescription theResource) {
        super();
        TemplateImageArea.init(this, theResource);
        // Overrides the 0 set by init, so getAlpha never fades this area in.
        fadeAlpha = 1.0;
        
        final String gifUrl = theResource.resourceUrl;
        Log.debug("ButtonAnimationArea", "GIF: animation resourceUrl = " + gifUrl);

        // Replaces the key that init derived from getImageResourceUrl.
        resourceKey = ImageResourceUrlKey.forUrl(gifUrl);
    }
}
