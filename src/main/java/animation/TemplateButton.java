/*
 * Holds the identifier, image URL, size and position of a template button, and lets scripts read
 * and change them through string-keyed properties and named methods. create builds a button only
 * from an XML node carrying button_id, button_url and a positive width and height, and returns
 * null otherwise. Position starts at 0 and changes only through the property or method calls.
 * TemplateArea reads the public buttonUrl as its fallback image URL.
 */
package animation;

import app.util.StringBuilderUtils;

public final class TemplateButton extends ModelBase {

	private String buttonId;
	/**
	 * Public so TemplateArea can read it directly; scripts change it through _button_url.
	 */
	public String buttonUrl;
	/**
	 * All four start at 0 in the constructor; create then sets width and height from the node.
	 */
	private int width, height, x, y;

	private TemplateButton(String id, String url) {
		this.buttonId = id;
		this.buttonUrl = url;
		this.width = 0;
		this.height = 0;
		this.x = 0;
		this.y = 0;
	}

	private static boolean hasRequiredFields(XmlNode node) {
		// All six conditions must hold; a width or height of 0 or below, or any missing attribute,
		// makes create return null.
		return (null != node) && XmlAttributeHelper.hasAttribute(node, "button_id")
				&& XmlAttributeHelper.hasAttribute(node, "button_url")
				&& XmlAttributeHelper.hasAttribute(node, "width")
				&& (StringBuilderUtils.getIntValue(node, "width") > 0)
				&& XmlAttributeHelper.hasAttribute(node, "height")
				&& (StringBuilderUtils.getIntValue(node, "height") > 0);
	}

	public static TemplateButton create(XmlNode node) {
		TemplateButton button = null;
		if (hasRequiredFields(node)) {
			// Id and URL are converted to strings first; the size is set afterwards through the
			// setters.
			button = new TemplateButton(ValueConverter.asString(XmlAttributes.getAttribute(node, "button_id")), ValueConverter.asString(XmlAttributes.getAttribute(node, "button_url")));
			button.setWidth(StringBuilderUtils.getIntValue(node, "width"));
			button.setHeight(StringBuilderUtils.getIntValue(node, "height"));
		}
		return button;
	}

	/**
	 * invokeMethod("setWidth") and invokeMethod("setHeight") pass these return values back to the
	 * caller.
	 */
	private int setWidth(final int width) { // must return value!!!
		this.width = width;
		return width;
	}

	/**
	 * Returns the stored height, which invokeMethod hands back to its caller.
	 */
	private int setHeight(final int height) {
		this.height = height;
		return height;
	}
	
	@Override
	public final double setNumberProperty(String id, double value, boolean forceNativePropertyAccess) {
		if(id != null) {
			switch(id) {
			case "_width":
				// The int casts truncate toward zero, so 7.8 becomes 7, but the original value is
				// returned.
				this.width=(int)value;
				return value;
			case "_height":
				this.height=(int)value;
				return value;
			case "_x":
				this.x=(int)value;
				return value;
			case "_y":
				this.y=(int)value;
				return value;
			}
		}
		// Null or unknown ids go to the superclass.
		return super.setNumberProperty(id, value, forceNativePropertyAccess);
	}
	@Override
	public final Object setProperty(String id, Object value, boolean forceNativePropertyAccess) {
		if(id != null) {
			switch(id) {
			case "_button_id":
				this.buttonId=ValueConverter.asString(value);
				return value;
			case "_width":
				this.width=ValueConverter.toInt(value);
				return value;
			case "_height":
				this.height=ValueConverter.toInt(value);
				return value;
			case "_x":
				this.x=ValueConverter.toInt(value);
				return value;
			case "_y":
				this.y=ValueConverter.toInt(value);
				return value;
			// Writing _button_url changes the URL that TemplateArea falls back to.
			case "_button_url":
				this.buttonUrl=ValueConverter.asString(value);
				return value;
			}
		}
		return super.setProperty(id, value, forceNativePropertyAccess);
	}
	@Override
	public final Object getProperty(String id, boolean fireOnGetter, boolean throwIfNotFound, boolean forceNativePropertyAccess) {
		if(id != null) {
			// Underscore ids return field values. Method names return a MethodRef bound to this
			// instance, and each of those names is handled by invokeMethod.
			switch(id) {
			case "_button_id":
				return this.buttonId;
			case "_button_url":
				return this.buttonUrl;
			case "_width":
				return this.width;
			case "_height":
				return this.height;
			case "_x":
				return this.x;
			case "_y":
				return this.y;
			case "getX":
				return new MethodRef(this, "getX"); //$NON-NLS-1$
			case "setX":
				return new MethodRef(this, "setX"); //$NON-NLS-1$
			case "getY":
				return new MethodRef(this, "getY"); //$NON-NLS-1$
			case "setY":
				return new MethodRef(this, "setY"); //$NON-NLS-1$
			case "getButtonUrl":
				return new MethodRef(this, "getButtonUrl");
			case "getWidth":
				return new MethodRef(this, "getWidth");
			case "getButtonId":
				return new MethodRef(this, "getButtonId");
			case "setWidth":
				return new MethodRef(this, "setWidth");
			case "getHeight":
				return new MethodRef(this, "getHeight");
			case "setHeight":
				return new MethodRef(this, "setHeight");
			}
		}
		return super.getProperty(id, fireOnGetter, throwIfNotFound, forceNativePropertyAccess);
	}
	@Override
	public final double getNumberProperty(String id, boolean fireOnGetter, boolean forceNativePropertyAccess) {
		if(id != null) {
			switch(id) {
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
	public final Object invokeMethod(String id, Object[] args) {
		// Unlike TemplateArea.invokeMethod, a null id goes to the superclass instead of reaching
		// the switch.
		if(id != null) {
			switch(id) {
			case "getButtonUrl":
				return this.buttonUrl;
			case "getWidth":
				return this.width;
			case "getHeight":
				return this.height;
			case "getButtonId":
				return this.buttonId;
			case "getX":
				return this.x;
			case "setX":
				// The setters read args[0], so at least one argument is required; each returns the
				// value it stored.
				this.x=ValueConverter.toInt(args[0]);
				return x;
			case "getY":
				return this.y;
			case "setY":
				this.y=ValueConverter.toInt(args[0]);
				return y;
			case "setHeight":
				return this.setHeight(ValueConverter.toInt(args[0]));
			case "setWidth":
				return this.setWidth(ValueConverter.toInt(args[0]));
			}
		}
		return super.invokeMethod(id, args);
	}
	@Override
	public final void addPropertyNames(PropertyWriter w) {
		// Lists the six field ids that getProperty serves directly, then appends the superclass
		// names.
		StringBuilderUtils.writeFourStrings(w, "_y", "_x", "_height", "_width");
		w.add("_button_url");
		w.add("_button_id");
		super.addPropertyNames(w);
	}
}
