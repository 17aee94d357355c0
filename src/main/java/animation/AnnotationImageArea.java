/*
 * Pairs one Annotation with the note symbol image loaded for it, the image's pixel size and a
 * fade-in alpha that grows each time it is read. The resource key comes from the annotation's
 * symbol URL at construction. Other code can then supply the image through setImage and report its
 * size through setImageSize, which also pushes the size onto the annotation. Fields and methods
 * are also reachable by string name through the property and invokeMethod overrides, and names not
 * matched fall through to ModelBase. A static helper compiles a single GL shader stage.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLShader;
import de.syritia.blaetterkatalog.xcore.model.Annotation;

public class AnnotationImageArea extends ModelBase
{
	private ImageResourceUrlKey resourceKey;
	private Annotation annotation;
	private PageImage image;
	private Vector2D annotationImageSize;
	/**
	 * Opacity from 0 to 1, raised by getAlpha on every read; the "_fadeIn" property writes it
	 * directly with no clamping.
	 */
	private double fadeAlpha;

	public static AlphaTextureShader overlayShader;

	/**
	 * Returns the compiled shader, or null when glCreateShader yields null or the compile status
	 * is 0, so callers only need a null check.
	 */
	public static OpenGLShader compileShader(GL gl, int shaderType, String shaderSource)
	{
		OpenGLShader shader = gl.glCreateShader(shaderType);

		if (shader != null)
		{
			gl.glShaderSource(shader, shaderSource);
			gl.glCompileShader(shader);

			if (gl.glGetShaderCompiledStatus(shader) == 0)
			{
				Log.error("Shader", "Could not compile shader " + shaderType + ":");
				Log.error("Shader", gl.glGetShaderInfoLog(shader));
				// The failed shader is deleted here because the caller only receives null and
				// would have no handle left to free it.
				gl.glDeleteShader(shader);
				shader = null;
			}
		}

		return shader;
	}

	public AnnotationImageArea(Annotation annotation)
	{
		super();
		// The key is built once from the constructor's annotation, so the annotation must be
		// non-null here; replacing it later through "_annotation" leaves the key unchanged.
		resourceKey = ImageResourceUrlKey.forUrl(annotation.noteSymbolResourceUrl);
		this.annotation = annotation;
		image = null;
		annotationImageSize = null;
		// Starting at 0 makes the first getAlpha call begin the fade from fully transparent.
		fadeAlpha = 0.0;
	}


	public Vector2D getPosition()
	{
		return annotation.position;
	}

	public PageImage getImage()
	{
		return image;

	}

	public boolean hasImageSize()
	{
		return annotationImageSize != null;
	}

	public ImageResourceUrlKey getImageResourceUrlKey()
	{
		return resourceKey;
	}

	public void setImage(PageImage image)
	{
		this.image = image;
	}

	/**
	 * Reading has a side effect: each call adds the configured fade speed until it reaches 1. With
	 * speed 0.3 the calls return 0.3, 0.6, 0.9, then 1.0 (clamped), and 1.0 from then on. Calling
	 * it more than once per frame speeds up the fade. A value set above 1 through "_fadeIn" is
	 * returned unchanged.
	 */
	public double getAlpha()
	{
		if (fadeAlpha < 1.0)
		{
			fadeAlpha += Application.getConfig().getOverlayFadeSpeed();
			if (fadeAlpha > 1.0)
			{
				fadeAlpha = 1.0;
			}
		}
		return fadeAlpha;
	}

	/**
	 * After this, hasImageSize returns true. The annotation can only be null if it was cleared
	 * through setProperty "_annotation", and in that case only the warning is logged.
	 */
	public void setImageSize(int imageWidth, int imageHeight)
	{
		annotationImageSize = new Vector2D(imageWidth, imageHeight);
		if (annotation != null)
		{
			annotation.setNoteImageSize(annotationImageSize);
		}
		else
		{
			Log.warn("AnnotationImageArea", "setImageSize: unexpected missing annotation");
		}
	}
	
	/**
	 * Writing 0 to "_fadeIn" restarts the fade and writing 1 skips it. All other names go to the
	 * base class.
	 */
	@Override
	public double setNumberProperty(String attributeName, double attributeNumberValue, boolean createIfInexistent)
	{
		if (attributeName != null)
		{
			switch(attributeName)
			{
				case "_fadeIn": this.fadeAlpha = attributeNumberValue; return attributeNumberValue;
			}
		}

		return super.setNumberProperty(attributeName, attributeNumberValue, createIfInexistent);
	}

	/**
	 * Values are cast without checks, so a value of the wrong type throws ClassCastException. Only
	 * "_fadeIn" goes through conversion.
	 */
	@Override
	public Object setProperty(String attributeName, Object attributeValue, boolean createIfInexistent)
	{
		if (attributeName != null)
		{
			switch(attributeName)
			{
				case "_image": this.image = (PageImage)attributeValue; return attributeValue;
				case "_annotation": this.annotation = (Annotation)attributeValue; return attributeValue;
				case "_annotationImageSize": this.annotationImageSize = (Vector2D)attributeValue; return attributeValue;
				case "_resourceKey": this.resourceKey = (ImageResourceUrlKey)attributeValue; return attributeValue;
				case "_fadeIn": this.fadeAlpha = ValueConverter.toDouble(attributeValue); return attributeValue;
			}
		}
		return super.setProperty(attributeName, attributeValue, createIfInexistent);
	}

	/**
	 * Method names return a MethodRef bound to this object, while underscore names return the
	 * field itself; "_fadeIn" returns the alpha boxed without advancing it.
	 */
	@Override
	public Object getProperty(String attributeName, boolean originalObject, boolean createIfInexistent, boolean permanentCreate)
	{
		if (attributeName != null)
		{
			switch(attributeName)
			{
				case "hasImageSize": return new MethodRef(this, "hasImageSize");
				case "_image": return this.image;
				case "getPosition": return new MethodRef(this, "getPosition");
				case "_annotation": return this.annotation;
				case "getImageResourceUrlKey": return new MethodRef(this, "getImageResourceUrlKey");
				case "_annotationImageSize": return this.annotationImageSize;
				case "_resourceKey": return this.resourceKey;
				case "setImageSize": return new MethodRef(this, "setImageSize");
				case "setImage": return new MethodRef(this, "setImage");
				case "_fadeIn": return fadeAlpha;
				case "getAlpha": return new MethodRef(this, "getAlpha");
				case "getImage": return new MethodRef(this, "getImage");
					
			}
		}
		return super.getProperty(attributeName, originalObject, createIfInexistent, permanentCreate);
	}

	@Override
	public double getNumberProperty(String attributeName, boolean originalObject, boolean permanentCreate)
	{
		if (attributeName != null)
		{
			switch (attributeName)
			{
			case "_fadeIn": return this.fadeAlpha;
			}
		}

		return super.getNumberProperty(attributeName, originalObject, permanentCreate);
	}

	/**
	 * setImageSize needs at least two entries in parameter, both converted to int. Void methods
	 * return null.
	 */
	@Override
	public Object invokeMethod(String methodName, Object[] parameter)
	{
		if (methodName != null)
		{
			switch (methodName)
			{
			case "hasImageSize": return hasImageSize();
			case "getPosition": return getPosition();
			case "getImageResourceUrlKey": return getImageResourceUrlKey();
			case "setImageSize": setImageSize(ValueConverter.toInt(parameter[0]), ValueConverter.toInt(parameter[1])); return null;
			case "setImage": setImage((PageImage)parameter[0]); return null;
			case "getAlpha": return getAlpha();
			case "getImage": return getImage();

			}
		}
		return super.invokeMethod(methodName, parameter);
	}

	@Override
	public void addPropertyNames(PropertyWriter wr)
	{
		StringBuilderUtils.writeFourStrings(wr, "_fadeIn", "_annotationImageSize", "_annotation", "_resourceKey");
		wr.add("_image");
		super.addPropertyNames(wr);
	}
}
