/*
 * Builds rectangular, touchable page areas from XML template nodes and exposes their fields and
 * methods to a string-keyed property and method protocol. The static create method checks a node
 * for the required size attributes and for its visibleFrom/visibleTo window. It then either hands
 * the node to a specialised area type chosen by the name attribute, or builds a plain area with a
 * TemplateButton. Finally it applies position and the inline image URL before computing the rect.
 * Position, size and the touch factor reach the rect only through initRect, so any change to them
 * needs a later initRect call for the rect to follow.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public class TemplateArea extends MapArea {

	/**
	 * Must be non-null and non-empty for isValid to pass.
	 */
	public String name;
	
	/**
	 * Top-left position used by initRect; init sets both to 0, and create overwrites them from the
	 * x and y attributes when present.
	 */
	public int x, y;
	
	/**
	 * Multiplier on lineWidth that initRect uses to adjust the rect for touch input; init sets it
	 * to 2, and scripts can change it through _INCREASE_TOUCH_SIZE_FACTOR.
	 */
	private int touchSizeFactor;
	
	/**
	 * Fallback source of the image URL when no inline URL is set; may be null when the template
	 * lacks button attributes, and shutdown clears it.
	 */
	private TemplateButton button;
		/**
		 * Takes precedence over the button URL in getImageResourceUrl; create fills it only for
		 * templates named inline_image.
		 */
		private String inlineImageUrl;
		
	/**
	 * Both must be above zero for isValid; create reaches construction only when the template
	 * gives positive values.
	 */
	public int width, height;
	
	/**
	 * Exposed to scripts as _visible and isVisible; init sets it true, and the time-window check
	 * in isVisibleNow does not read it.
	 */
	public boolean visible2;
	
	
	/**
	 * Leaves every field at its Java default, so isValid is false and no rect exists until init is
	 * called on the instance.
	 */
	public TemplateArea() {
		super((byte) 0);
		// set up empty, use initialize TemplateArea instance ()
	}
	
	// Setter for static initialize
	public static void init(TemplateArea m, String name, TemplateButton button, int width, int height) {
		// Set before the rect is built because initRect multiplies lineWidth by this factor.
		m.touchSizeFactor = 2;
		MapArea.init_MapArea(m);
		m.name = name;
		m.button = button;
		m.width = width;
		m.height = height;
		// Position starts at the origin; create applies x and y afterwards and calls initRect
		// again so the rect reflects them.
		m.x = 0;
		m.y = 0;
		m.valid = true;
		m.visible2 = true;
		
		// initialize the rect
		m.initRect();
	}
	
	// builds the rect from position and size and enlarges it by the touch size factor
	public void initRect() {
		// Must be assigned before initAreaForRect, which receives it, and before the touch
		// adjustment, which replaces it with an adjusted rect.
		rect = new Rect(new Vector2D(x,y), new Vector2D(width,height));
		initAreaForRect(rect);
		// Both offsets scale with touchSizeFactor and lineWidth: with factor 2 and lineWidth 3
		// this is inflate(-6, -6) followed by expand(12, 12) on its result, and with factor 0 both
		// offsets are zero.
		rect=rect.inflate(-touchSizeFactor*lineWidth, -touchSizeFactor*lineWidth).expand(touchSizeFactor*2*lineWidth, touchSizeFactor*2*lineWidth);
	}
	
	/**
	 * Requires a non-null node with a name attribute, plus width and height attributes that parse
	 * to positive integers; a width of 0 or a missing height makes it false.
	 */
	public static boolean hasRequiredFields(XmlNode template) {
		if(
				(null!=template)&&
				(XmlAttributeHelper.hasAttribute(template, "name"))&&
				(XmlAttributeHelper.hasAttribute(template, "width"))&&
				(StringBuilderUtils.getIntValue(template, "width")>0)&&
				(XmlAttributeHelper.hasAttribute(template, "height")&&
				(StringBuilderUtils.getIntValue(template, "height")>0))
			) 
			return true;
			else return false;
	}
	
	public static boolean isVisibleNow(XmlNode template) {
		// A missing node counts as visible here; create still rejects it through
		// hasRequiredFields.
		if(null==template) return true;
		try {
			// Current time in milliseconds from the shared calendar; both bounds are parsed by the
			// same parser and compared against it.
			double now = AppState.getInstance().calendar.getTimeInMillis();
			
			if(XmlAttributeHelper.hasAttribute(template, "visibleFrom")) {
				double visibleFrom = PageCache.parseVisibleTo( XmlAttributes.getAttribute(template, "visibleFrom"));
				// A bound that parses to zero or less is ignored, and bounds are inclusive: with
				// visibleFrom 1000, a time of 1000 is visible and 999 is not.
				if(visibleFrom>0) {
					if(now<visibleFrom) {
						Log.debug("TemplateAreaButton", "Not yet visible");
						return false;
					}
				}
			}
			
			if(XmlAttributeHelper.hasAttribute(template, "visibleTo")) {
				double visibleTo = PageCache.parseVisibleTo( XmlAttributes.getAttribute(template, "visibleTo"));
				if(visibleTo>0) {
					if(now>visibleTo) {
						Log.debug("TemplateAreaButton", "Not visible any more");
						return false;	
					}
				}
			}
		} catch (Throwable e) {
			Log.warn("TemplateAreaButton", "unable to parse visible");
		}
		return true;
	}
	
	/**
	 * invokeMethod("setX") passes this return value back to the caller.
	 */
	private int setX(final int x) { // must return value!!!
		this.x=x;
		return x;
	}

	private int setY(final int y) { // must return value!!!
		this.y=y;
		return y;
	}

	@Override
	public boolean isValid() {
		// Checks the fields rather than the template, so it reflects later changes made through
		// setProperty.
		return (null!=name && name.length()>0) && (width>0) && (height>0);
	}

	@Override
	public final boolean isMap() {
		return false;
	}
	
	@Override
	public void shutdown() {
		super.shutdown();
		// Drops the button after the base shutdown, so later getImageResourceUrl calls return the
		// inline URL or null.
		this.button = null;
	}
	
	public final String getImageResourceUrl() {
		// The inline URL wins even when a button is present; with neither, the result is null.
		if(inlineImageUrl!=null)
			return inlineImageUrl;
		if(null!=button) {
			return button.buttonUrl;
		}
		else return null;
	}

	/**
	 * Called only from create for templates matching no specialised name; runs the same init as
	 * the static setter.
	 */
	private TemplateArea(String name, TemplateButton button, int width, int height) {
		super((byte) 0);
		init(this, name, button, width, height);
	}
	
	public static TemplateArea create(CatalogModel catalog, XmlNode template) {		
		// True only when the catalog's add-to-cart CTA type equals gif ignoring case; a null
		// catalog or type leaves it false.
		boolean gifPopupAdd2CartCTA = false;
		
		if(null!=catalog) {
			String add2CartType = catalog.getCTATypeAdd2Cart();
			if(null!=add2CartType) add2CartType = add2CartType.toLowerCase();
			if(ValueConverter.areEqual("gif",add2CartType)) {
				gifPopupAdd2CartCTA=true;
			}
		}
		
		TemplateArea _area;
		// Both checks must pass; otherwise the else branch returns null.
		if((hasRequiredFields(template))&&(isVisibleNow(template))) {
			Log.debug("TemplateArea", "template valid and visible");
			
			// Branch order matters: an inline_image whose url ends in gif becomes an animation
			// before the add-to-cart test is reached. Only an inline_image whose url is exactly
			// [ADD2CART_CTA] goes to Add2CartTemplateArea, and only when the catalog flag is set.
			if(ValueConverter.areEqual(XmlAttributes.getAttribute(template, "name"),"popup_video")) {
				_area = VideoItem.fromNode(template); 
			} else if(ValueConverter.areEqual(XmlAttributes.getAttribute(template, "name"),"popup_image_gallery")) {
				_area = ImageGalleryArea.create(template);
			} else if(ValueConverter.areEqual(XmlAttributes.getAttribute(template, "name"),"youtube_video")) {
				_area = SimpleVideo.fromNode(template); 
				} else if(ValueConverter.areEqual(XmlAttributes.getAttribute(template, "name"),"inline_animation")) {
				_area = AnimationDescription.create(template);
			} else if((ValueConverter.areEqual(XmlAttributes.getAttribute(template, "name"),"inline_image"))&&(XmlAttributeHelper.hasAttribute(template, "url"))&&(PageCache.endsWith(XmlAttributes.getAttribute(template, "url"), "gif"))) {
				_area = AnimationDescription.create(template);
			} else if((gifPopupAdd2CartCTA)&&(ValueConverter.areEqual(XmlAttributes.getAttribute(template, "name"),"inline_image"))&&(XmlAttributeHelper.hasAttribute(template, "url"))&&(ValueConverter.areEqual(XmlAttributes.getAttribute(template, "url"),"[ADD2CART_CTA]"))) {
				_area = Add2CartTemplateArea.create(template);
			} else {
				// Plain fallback area; TemplateButton.create returns null when the node lacks
				// button attributes, leaving the area without a button URL.
				_area = new TemplateArea(ValueConverter.asString(XmlAttributes.getAttribute(template, "name")), 
						TemplateButton.create(template), StringBuilderUtils.getIntValue(template, "width"), StringBuilderUtils.getIntValue(template, "height"));
			}
			// The specialised creators may return null; that case is logged, and null is returned.
			if (_area != null) {
				// Position attributes override what the creator set; absent attributes leave the
				// position unchanged.
				if(XmlAttributeHelper.hasAttribute(template, "x"))
					_area.setX(StringBuilderUtils.getIntValue(template, "x"));
				if(XmlAttributeHelper.hasAttribute(template, "y"))
					_area.setY(StringBuilderUtils.getIntValue(template, "y"));
				
				// Applies to every area created for an inline_image template, including the
				// animation and add-to-cart ones.
				if(ValueConverter.areEqual(XmlAttributes.getAttribute(template, "name"),"inline_image")) {
					if(XmlAttributeHelper.hasAttribute(template, "url")) _area.inlineImageUrl = XmlAttributes.getAttribute(template, "url");
					else Log.error("TemplateArea", "fatalog error: inline_image without url");
				} 
				
				// Rebuilds the rect so it uses the final position and size.
				_area.initRect();
			}
			else Log.warn("TemplateArea", "error parsing template "+XmlAttributes.getAttribute(template, "name"));
		} else {
			// A template named header is rejected silently; any other invalid or out-of-window
			// template is logged before null is returned.
			if((XmlAttributeHelper.hasAttribute(template, "name"))&&(ValueConverter.areEqual(XmlAttributes.getAttribute(template, "name"), "header"))) return null;
			else Log.warn("TemplateArea", "template invalid/invisible");
			
			return null;
		}
		
		return _area;
	}

	@Override
	public double setNumberProperty(String id, double value, boolean forceNativePropertyAccess) {
		if(id != null) {
			// The int casts truncate toward zero, so 12.9 becomes 12, while the untruncated value
			// is returned; the rect is not rebuilt, so initRect must follow a size or position
			// change.
			switch(id) {
			case "_width":
				this.width=(int)value;
				return value;
			case "_height":
				this.height=(int)value;
				return value;
			case "_INCREASE_TOUCH_SIZE_FACTOR":
				this.touchSizeFactor=(int)value;
				return value;
			case "_x":
				this.x=(int)value;
				return value;
			case "_y":
				this.y=(int)value;
				return value;
			}
		}
		// Null or unknown ids are handled by the superclass.
		return super.setNumberProperty(id, value, forceNativePropertyAccess);
	}
	
	@Override
	public Object setProperty(String id, Object value, boolean forceNativePropertyAccess) {
		if(id != null) {
			switch(id) {
			case "_name":
				this.name=ValueConverter.asString(value);
				return value;
			case "_button":
				// The value must be a TemplateButton or null, otherwise the cast throws
				// ClassCastException.
				this.button=(TemplateButton)value;
				return value;
			case "_inlineImageUrl":
				this.inlineImageUrl=ValueConverter.asString(value);
				return value;
			case "_width":
				this.width=ValueConverter.toInt(value);
				return value;
			case "_height":
				this.height=ValueConverter.toInt(value);
				return value;
			case "_INCREASE_TOUCH_SIZE_FACTOR":
				this.touchSizeFactor=ValueConverter.toInt(value);
				return value;
			case "_x":
				this.x=ValueConverter.toInt(value);
				return value;
			case "_y":
				this.y=ValueConverter.toInt(value);
				return value;
			case "_visible":
				// The value must be a Boolean instance, otherwise the cast throws
				// ClassCastException.
				this.visible2=ValueConverter.toBoolean((Boolean)value);
				return value;
			}
		}
		return super.setProperty(id, value, forceNativePropertyAccess);
	}

	@Override
	public Object getProperty(String id, boolean fireOnGetter, boolean throwIfNotFound, boolean forceNativePropertyAccess) {
		if(id != null) {
			// Underscore ids return field values boxed. Method names return a MethodRef bound to
			// this instance, and every such name is also handled by invokeMethod.
			switch(id) {
			case "_name":
				return this.name;
			case "_button":
				return this.button;
			case "_inlineImageUrl":
				return this.inlineImageUrl;
			case "_width":
				return this.width;
			case "_height":
				return this.height;
			case "_INCREASE_TOUCH_SIZE_FACTOR":
				return this.touchSizeFactor;
			case "_x":
				return this.x;
			case "_y":
				return this.y;
			case "_visible":
				return this.visible2;
			case "shutdown":
				return new MethodRef(this, "shutdown");
			case "getX":
				return new MethodRef(this, "getX");
			case "setX":
				return new MethodRef(this, "setX");
			case "getY":
				return new MethodRef(this, "getY");
			case "setY":
				return new MethodRef(this, "setY");
			case "isValid":
				return new MethodRef(this, "isValid");
			case "isMap":
				return new MethodRef(this, "isMap");
			case "getImageResourceUrl":
				return new MethodRef(this, "getImageResourceUrl");
			case "initRect":
				return new MethodRef(this, "initRect");
			case "getWidth":
				return new MethodRef(this, "getWidth");
			case "getHeight":
				return new MethodRef(this, "getHeight");
			case "getName":
				return new MethodRef(this, "getName");
			case "setInlineImageUrl":
				return new MethodRef(this, "setInlineImageUrl");
			case "isVisible":
				return new MethodRef(this, "isVisible");
			}
		}
		return super.getProperty(id, fireOnGetter, throwIfNotFound, forceNativePropertyAccess);
	}

	@Override
	public double getNumberProperty(String id, boolean fireOnGetter, boolean forceNativePropertyAccess) {
		if(id != null) {
			// Only the integer fields are served numerically; _name, _visible and the others fall
			// through to the superclass.
			switch(id) {
			case "_INCREASE_TOUCH_SIZE_FACTOR":
				return this.touchSizeFactor;
			case "_x":
				return this.x;
			case "_y":
				return this.y;
			case "_height":
				return this.height;
			case "_width":
				return this.width;
			}
		}
		return super.getNumberProperty(id, fireOnGetter, forceNativePropertyAccess);
	}
	
	@Override
	public Object invokeMethod(String id, Object[] args) {
		// Unlike the property methods there is no null check, so a null id throws
		// NullPointerException from the String switch.
		switch(id) {
		case "getImageResourceUrl":
			return getImageResourceUrl();
		case "shutdown":
		case "isMap":
		case "isValid":
			// These three are delegated to ValueConverter.callField with the original arguments.
			return ValueConverter.callField(this, id, args);
		case "isVisible":
			return this.visible2;
		case "getName":
			return this.name;
		case "getX":
			return this.x;
		case "getY":
			return this.y;
		case "setX":
			// The setters read args[0], so callers must pass at least one argument; neither setter
			// rebuilds the rect.
			return setX(ValueConverter.toInt(args[0]));
		case "setY":
			return setY(ValueConverter.toInt(args[0]));
		case "initRect":
			initRect();
			return null;
		case "getHeight":
			return this.height;
		case "setInlineImageUrl":
			// Same effect as setting _inlineImageUrl, and it changes the result of
			// getImageResourceUrl.
			this.inlineImageUrl = ValueConverter.asString(args[0]);
			return null;
		case "getWidth":
			return this.width;
		}
		return super.invokeMethod(id, args);
	}

	@Override
	public void addPropertyNames(PropertyWriter w) {
		// Lists the nine field ids that getProperty serves directly, then appends the superclass
		// names.
		StringBuilderUtils.writeFourStrings(w, "_visible", "_y", "_x", "_height");
		StringBuilderUtils.writeFourStrings(w, "_width", "_name", "_inlineImageUrl", "_button");
		w.add("_INCREASE_TOUCH_SIZE_FACTOR");
		super.addPropertyNames(w);
	}
			
}
