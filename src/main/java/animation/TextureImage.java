/*
 * Holds one GL 2D texture together with its pixel size. The texture object starts out null and is
 * created by setImage from a bitmap or by createTextureFromBuffer from raw data. It can then have
 * sub-regions rewritten, be bound to a texture unit and be deleted with freeTexture. Static
 * helpers read the device's maximum texture size into a field shared by all instances and unbind
 * the 2D target. Fields and operations are also reachable by string name, and several of those
 * names differ from the Java method names.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.Bitmap;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLTexture;

public final class TextureImage extends ModelBase
{
	/**
	 * Shared by every instance. checkMaxTextureSize overwrites it with the value the device
	 * reports.
	 */
	private static int maxTextureSize = 2048;
	public int sizeX;
	public int sizeY;
	// The OpenGL (OES 2.0) texture object
	public OpenGLTexture gltexture; 


	/**
	 * The gl argument is not used. x or y may be 0, in which case setImage fills them in from the
	 * bitmap after a successful upload.
	 */
	public TextureImage(GL gl, int x, int y)
	{
		// Image information
		sizeX = x;
		sizeY = y;
		gltexture = null; // no image bound
	}


	public static boolean isPow2Required()
	{
		return GL.needPow2();
	}


	public static void prepare()
	{
	}


	/**
	 * The texture-unit query result is discarded. A reported size of 1024 logs an error and
	 * returns false, while 4096 returns true, and either value is stored in the static field.
	 */
	public static boolean checkMaxTextureSize(GL gl)
	{
		gl.getMaxTextureUnits();
		maxTextureSize = gl.getMaxTextureSize();
		if (maxTextureSize < 2048)
		{
			StringBuilderUtils.logErrorCode(maxTextureSize, "minimum needed textured size not available: ", "Texture");
			return false;
		}
		return true;
	}

	// Bind no texture to the texture unit (GL_TEXTURE_2D)
	public static void unbindTexture(GL gl)
	{
		gl.glBindTexture(3553, null);
	}


	/**
	 * Returns false without touching GL when there is no texture, no image or no bitmap. The
	 * offsets place the bitmap inside the existing texture.
	 */
	public final boolean updateTexture(GL gl, int offsetX, int offsetY, ImageData bitmapImage)
	{
		if (gltexture != null && bitmapImage != null && bitmapImage .bitmap != null )
		{		
			gl.updateTexture(gltexture, offsetX, offsetY, bitmapImage.bitmap);
			return true;
		}
		return false;
	}
	
	public final boolean isValid()
	{
		return gltexture != null;
	}

	/**
	 * The field is nulled even when it was already null, so repeated calls do nothing further.
	 */
	public final void freeTexture(GL gl)
	{
		if(gltexture != null) gl.glDeleteTexture(gltexture);
		gltexture =  null;
	}

	// Bind a texture to unit GL_TEXTURE0
	public final void bindTexture(GL gl)
	{ 				
		// Always targets unit 0; use bindToUnit for other units.
		gl.glActiveTexture(33984);
		gl.glBindTexture(3553, gltexture);
	}


	/**
	 * The full texture width sizeX is passed along with the region size and rowAlignment. Returns
	 * false when there is no texture or no buffer.
	 */
	public final boolean updateTextureFromBuffer(GL gl, int offsetX, int offsetY, int regionSizeX, int regionSizeY, int rowAlignment,
		BufferData bufferImage)
	{
		if (gltexture != null && bufferImage != null)
		{
			gl.updateTextureFromBuffer(gltexture, this.sizeX, offsetX, offsetY, regionSizeX, regionSizeY, rowAlignment,
				bufferImage.data);
			return true;
		}
		return false;
	}
		
	/**
	 * Replaces gltexture outright, and an earlier texture is not deleted here. A null bufferImage
	 * passes null data on to the wrapper.
	 */
	public final boolean createTextureFromBuffer(GL gl, int pixelFormatType, BufferData bufferImage)
	{
		gltexture = gl.createTextureFromBuffer(this.sizeX, this.sizeY, pixelFormatType, bufferImage != null ? bufferImage.data : null);
		boolean success =  gltexture != null;
		if( ! success)
		{
			Log.error("TextureImage", "FAIL UPLOADING texture " + " id ");
		}
		return success;
		
	}


	/**
	 * textureUnit is the GL unit constant itself, such as the 33984 that bindTexture passes, not a
	 * zero-based index.
	 */
	public final void bindToUnit(GL gl, int textureUnit)
	{
		gl.glActiveTexture(textureUnit);
		gl.glBindTexture(3553, gltexture);		
	}

	/**
	 * Values are truncated toward zero by the cast, so 512.9 becomes 512.
	 */
	@Override
	public final double setNumberProperty(String attributeName, double attributeNumberValue, boolean createIfNotExisting)
	{
		if (attributeName != null)
		{
			switch (attributeName)
			{
			case "_sizeX": this.sizeX = (int)attributeNumberValue; return attributeNumberValue;
			case "_sizeY": this.sizeY = (int)attributeNumberValue; return attributeNumberValue;
			}
		}

		return super.setNumberProperty(attributeName, attributeNumberValue, createIfNotExisting);
	}

	@Override
	public final Object setProperty(String attributeName, Object attributeValue, boolean createIfNotAvailable)
	{
		if (attributeName != null)
		{
			switch (attributeName)
			{
			case "_sizeX": this.sizeX = ValueConverter.toInt(attributeValue); return attributeValue;
			case "_sizeY": this.sizeY = ValueConverter.toInt(attributeValue); return attributeValue;
			case "gltexture": this.gltexture = (OpenGLTexture)attributeValue; return attributeValue;
			}
		}
		return super.setProperty(attributeName, attributeValue, createIfNotAvailable);
	}

	/**
	 * The "_sizeX" and "_sizeY" names return the numbers, while "sizeX" and "sizeY" return method
	 * references. Names such as "bind", "unbind" and "setBuffer" map to invokeMethod keys, not to
	 * Java method names.
	 */
	@Override
	public final Object getProperty(String attributeName, boolean referenceSource, boolean genereateDefaultIfNotAvailable,
		boolean generateDefaultAsSwap)
	{
		if (attributeName != null)
		{
			switch (attributeName)
			{
			case "freeTexture": return new MethodRef(this, "freeTexture");
			case "_sizeX": return this.sizeX;
			case "_sizeY": return this.sizeY;
			case "unbind": return new MethodRef(this, "unbind");
			case "available": return new MethodRef(this, "available");
			case "setSubImage": return new MethodRef(this, "setSubImage");
			case "bind": return new MethodRef(this, "bind");
			case "setBuffer": return new MethodRef(this, "setBuffer");
			case "sizeX": return new MethodRef(this, "sizeX");
			case "sizeY": return new MethodRef(this, "sizeY");
			case "hasError": return new MethodRef(this, "hasError");
			case "setSubImageFromBuffer": return new MethodRef(this, "setSubImageFromBuffer");
			case "gltexture": return this.gltexture;
			case "bindToUnit": return new MethodRef(this, "bindToUnit");
			case "getOpenGLTexture": return new MethodRef(this, "getOpenGLTexture");
			case "setImage": return new MethodRef(this, "setImage");
			case "isValid": return new MethodRef(this, "isValid");
			}
		}
		return super.getProperty(attributeName, referenceSource, genereateDefaultIfNotAvailable, generateDefaultAsSwap);
	}

	@Override
	public final double getNumberProperty(String attributeName, boolean referenceSource, boolean genereateDefaultIfNotAvailable)
	{
		if (attributeName != null)
		{
			switch (attributeName)
			{
			case "_sizeX": return this.sizeX;
			case "_sizeY": return this.sizeY;
			}
		}

		return super.getNumberProperty(attributeName, referenceSource, genereateDefaultIfNotAvailable);
	}

	/**
	 * "available" and "hasError" return false when no texture exists rather than calling into a
	 * null object. "setImage" expects a Boolean in slot 3.
	 */
	@Override
	public final Object invokeMethod(String methodName, Object[] parameter)
	{
		if (methodName != null)
		{
			switch (methodName)
			{
			case "freeTexture": freeTexture((GL)parameter[0]); return null;
			case "unbind": unbindTexture((GL)parameter[0]); return null;
			case "available": return gltexture != null ? gltexture.available() : false;
			case "setSubImage": return updateTexture((GL)parameter[0], ValueConverter.toInt(parameter[1]), ValueConverter.toInt(parameter[2]), (ImageData)parameter[3]);
			case "bind": bindTexture((GL)parameter[0]); return null;
			case "setBuffer": return createTextureFromBuffer((GL)parameter[0], ValueConverter.toInt(parameter[1]), (BufferData)parameter[2]);
			case "sizeX": return this.sizeX;
			case "sizeY": return this.sizeY;
			case "hasError": return gltexture != null ? gltexture.hasError() : false;
			case "setSubImageFromBuffer": return updateTextureFromBuffer((GL)parameter[0], ValueConverter.toInt(parameter[1]), ValueConverter.toInt(parameter[2]), ValueConverter.toInt(parameter[3]), ValueConverter.toInt(parameter[4]), ValueConverter.toInt(parameter[5]), (BufferData)parameter[6]);
			case "bindToUnit": bindToUnit((GL)parameter[0], ValueConverter.toInt(parameter[1])); return null;
			case "getOpenGLTexture": return this.gltexture;
			case "setImage": return setImage((GL)parameter[0], ValueConverter.toInt(parameter[1]), (ImageData)parameter[2], ValueConverter.toBoolean((Boolean)parameter[3]));
			case "isValid": return isValid();
			}
		}
		return super.invokeMethod(methodName, parameter);
	}

	@Override
	public final void addPropertyNames(PropertyWriter wr)
	{
		StringBuilderUtils.writeThreeStrings(wr, "gltexture", "_sizeY", "_sizeX");
		super.addPropertyNames(wr);
	}


	/**
	 * bitmapImage and its bitmap must be non-null. When keepBitmap is false the bitmap is freed
	 * even if the upload failed. After a successful upload, zero sizes are refreshed from the
	 * bitmap: a texture created with (0,0) from a 300 by 200 bitmap ends up with sizeX 300 and
	 * sizeY 200.
	 */
	public final boolean setImage(GL gl, int pixelFormatType,  ImageData bitmapImage,
			boolean keepBitmap)
	{
		Bitmap bitmap = bitmapImage.bitmap;
		gltexture = gl.createTexture(this.sizeX, this.sizeY, pixelFormatType, bitmap);
		
		if (!keepBitmap)
		{
			bitmap.free();
		}
				
		boolean success = gltexture != null;

		if (success)
		{
			if(this.sizeX == 0 || this.sizeY == 0)
			{
				Log.debug("Texture", "setSubImage update SIZE again: ");
				Point2D size = bitmapImage.getBitmapSize();
				if(size != null)
				{
					this.sizeX = size.pointX;
					this.sizeY = size.pointY;
					Log.debug("Texture", "setSubImage update SIZE again: " + sizeX +" y "+sizeY);					
				}
				else
				{
					Log.error("Texture", "Error getting bitmap size (null)");
				}
			}
		}
		else
		{
			Log.error("TextureImage", "FAIL UPLOADING texture " + " id ");
		}
		return success;
	}
}
