/*
 * Draws the clickable template buttons of one catalog page as textured quads. On every render,
 * checkGenerateData compares the page's map model by reference and rebuilds the button array only
 * when it has changed: add-to-cart areas become ButtonAnimationArea with a call-to-action text,
 * and other areas become TemplateImageArea. Render then looks up each visible button's image on
 * demand, from the animation cache for animated buttons and from the image cache otherwise. It
 * draws each texture scaled to the button's destination size with alpha blending. String-keyed
 * property and method accessors expose the same fields and methods to script-style callers.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class ButtonsPageImage extends PageImage    {
		/**
		 * The map model the current buttons were built from; it is compared by reference in
		 * checkGenerateData to detect a change.
		 */
		private MapModel mapModel;
		private PageModel pageModel;
		private ImageResourceCache imageCache;
		private AnimationCache animationCache;
		/**
		 * Device density from the app config; it multiplies button positions and can be overridden
		 * via the "m_density" property.
		 */
		private double density;
		/**
		 * Null until the page model is ready and has template areas, and reset to null whenever
		 * those conditions fail or the object is unloaded.
		 */
		private TemplateImageArea buttons[];
		/**
		 * Reused for every button drawn, and overwritten with that button's texture-to-destination
		 * ratio.
		 */
		private Vector2D scale;
		private Vector2D dstSize;
		
		public ButtonsPageImage(
				final String urlString, 
				PageModel pageModel, 
				ImageResourceCache imcache, 
				AnimationCache anicache, 
				int width, int height) {
			
			super();
			PageImage.setup(this, urlString, pageModel.pageIndex, width, height);
			StringBuilderUtils.logDebugMessage("create ButtonsPageImage ", urlString, "ButtonsPageImage");
			this.pageModel = pageModel;
			this.imageCache = imcache;
			this.animationCache = anicache;
			this.density = Application.getConfig().getDensity();
			this.buttons = null;
			this.scale = new Vector2D(1,1);
			
		}
		
		/**
		 * Shuts down every area before dropping the array, so no button outlives the page image.
		 */
		private void clearButtons (final GL gl) {
			if (buttons != null) {
				for (TemplateImageArea iButton : buttons) {
					iButton.shutdown();
				}
				buttons = null;
			}
		}

		private void checkGenerateData (final GL gl) {
			// Forgetting mapModel here ensures that a later ready page model counts as a change
			// and triggers a rebuild.
			if (pageModel == null || pageModel.isReady() == false || pageModel.mapModel.templateAreaCount() == 0) {
				clearButtons(gl);
				mapModel = null;
				return;
			}
			// If the reference is unchanged, the existing buttons are kept together with the
			// images they have already loaded.
			if (mapModel != pageModel.mapModel) {
				mapModel = pageModel.mapModel;
				TemplateArea templateAreas[] = mapModel.getTemplateAreas();
				clearButtons(gl);
				// Every template area falls into exactly one branch below, so every slot of the
				// array gets filled.
				buttons = new TemplateImageArea[templateAreas.length];
				int iButton = 0;
				for (TemplateArea iTemplateArea : templateAreas) {
					if (StringUtil2.isInstanceOf(iTemplateArea, Add2CartTemplateArea.class)) {
						Add2CartTemplateArea iAAArea = (Add2CartTemplateArea)iTemplateArea;
						LinkArea matchingLink = mapModel.getMatchingLinkAreaForTemplateArea(iAAArea);
						if (matchingLink != null && matchingLink.additionalData != null) {
							// The stock value is read from the matching link's extra data under
							// the key configured for add-to-cart stock; without a link, extra data
							// or value, ctaText stays untouched.
							String stockPropertyValue = (String)matchingLink.additionalData.get(Application.getConfig().getAdd2CartStockKey());
							if (stockPropertyValue != null) {
								stockPropertyValue = LevelResource.replace(stockPropertyValue, " ", "_").toUpperCase();
								// The value, upper-cased after the replace call, is wrapped as
								// "[ADD2CART_CTA_<VALUE>]".
								String ctaText = ("[ADD2CART_CTA_" + stockPropertyValue + "]");
								iAAArea.ctaText = ctaText;
							}
						}
						buttons[iButton++] = new ButtonAnimationArea(iAAArea);
					} else {
						buttons[iButton++] = new TemplateImageArea(iTemplateArea);
					}
				}
			}
		}

		@Override
		public final void goesInvisible() {
			super.goesInvisible();
		}

		@Override
		public final boolean wouldRender(final Rect wouldRenderInArea) {
			return true;
		}
		
		@Override
		public final void prefetch(final GL gl, final RenderContext ctx) {
		}

		@Override
		public final void abortLoading() {
		}

		@Override
		public final String toString() {
			return "ButtonsPageImage: ";
		}

		@Override
		public final boolean render(
					final GL gl, 
					final RenderContext ctx, 
					final Rect renderInArea, 
					final double aZoomFactor, 
					final double aNextZoomFactor, 
					final boolean dry_run, 
					final double mipmapSelectLevel) {
			// Marked as rendered even when nothing ends up drawn.
			rendered = true;
			
			checkGenerateData(gl);
			if (buttons == null) {
				return false;
			}
			
			for (TemplateImageArea iButton : buttons) {
				if (iButton.isVisible() == false) {
					continue;
				}
				
				// The lookup is retried each frame until a cache returns an image; until then, the
				// button is skipped.
				if (iButton.image == null) {
					ImageResourceUrlKey urlKey = iButton.resourceKey;
					// A button with no resource key logs this error on every frame and is never
					// drawn.
					if (urlKey == null) {
						Log.error("ButtonsPageImage", "fatal no resource");
					}
					else {
						CachedResource loadedImage = null;
						if (StringUtil2.isInstanceOf(iButton, ButtonAnimationArea.class)) {
							loadedImage = this.animationCache.lookup(gl, urlKey, 0);
						} else {
							loadedImage = this.imageCache.lookup(gl, urlKey, 0);
						}
						
						if (loadedImage != null) {
							iButton.image = (PageImage)loadedImage;
						}
					}
				}
				
				if (iButton.image != null) {
					PageTexture plainTexture = iButton.image.getTexture(gl, ctx);
					if (plainTexture != null && plainTexture.isEmpty() == false) {

						dstSize = iButton.destSize;
						// The scale maps texture pixels to the button's destination size, e.g. a
						// 200 x 100 destination over a 400 x 400 texture gives 0.5 and 0.25.
						scale.x = dstSize.x / (double)plainTexture.width;
						scale.y = dstSize.y / (double)plainTexture.height;

						gl.glEnable(3042);		// GL_BLEND
						gl.glDisable(2929);		// GL_DEPTH_TEST
						// Premultiplied textures already carry alpha in their colour channels, so
						// the source factor is one instead of the source alpha.
						if (gl.isTexturePremultipliedAlpha()) {
							gl.glColor4f(1,1,1, 1);
							gl.glBlendFunc(1, 771);		// GL_ONE, GL_ONE_MINUS_SRC_ALPHA
						} else {
							gl.glColor4f(1,1,1, 1);
							gl.glBlendFunc(770, 771);	// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
						}

						ctx.shader.setActive(gl);							

						OpenGLUniformLocation aTranslationHandle = ctx.shader.shaderTranslationHandle;
						OpenGLUniformLocation aScaleHandle = ctx.shader.shaderScaleHandle;
						
						// Push and pop bracket the per-button scale so that each button starts
						// from the same matrix.
						gl.glPushMatrix();
						gl.glScalef(scale.x, scale.y);
											
						// Full opacity unless the button's fade is still running.
						double alpha = 1.0;
	
						// the fade is advanced once a frame, and while it is below one its value is the alpha
						if (iButton.getAlpha() < 1) {
							alpha = iButton.fadeAlpha;
						}
						gl.glUniform1f(ctx.shader.alphaHandle, alpha);
						
						gl.checkGLErrorDebugOnly("SinglePageImage.render.blend");
						TemplateArea area = iButton.templateArea;
						// The position comes from the template area's coordinates, multiplied by
						// the zoom factors and the density.
						plainTexture.draw(gl, ctx, area.x * aZoomFactor * density, area.y * aNextZoomFactor * density);
				
						gl.glDisable(3042);		// GL_BLEND
						gl.checkGLErrorDebugOnly("SinglePageImage.render.end");
						
						gl.glPopMatrix();
					}
				}
			}
			
			
			// Returns false in both exit paths, even after drawing.
			return false;
		}

		@Override
		public final boolean onTap() {
			return false;
		}

		@Override
		public final boolean unload (final GL gl) {
			Log.debug("ButtonsPageImage", "unload - got removed from cache");
			// The cached references are dropped after the parent unload. A later render then finds
			// no page model, clears the buttons and returns false.
			super.unload(gl);
			clearButtons(gl);
			pageModel = null;
			mapModel = null;
			imageCache = null;
			animationCache = null;
			return false;
		}

		@Override
		public final double setNumberProperty(String field, double value, boolean handleProperties) {
			// Handles only density and hands all other names to the parent.
			if ("m_density".equals(field)) {
				density = value;
				return value;
			}
			return super.setNumberProperty(field, value, handleProperties);
		}

		@Override
		public final Object setProperty(String field, Object value, boolean handleProperties) {
			// A null or unknown name falls through to the parent. Setting "m_map_model" to the
			// page's current map model stops the next render from rebuilding the buttons.
			if (field != null) {
				switch (field) {
					case "m_animation_cache":
						animationCache = (AnimationCache) value;
						return value;
					case "m_buttons":
						buttons = (TemplateImageArea[]) value;
						return value;
					case "m_page_model":
						pageModel = (PageModel) value;
						return value;
					case "m_image_cache":
						imageCache = (ImageResourceCache) value;
						return value;
					case "m_density":
						density = ValueConverter.toDouble(value);
						return value;
					case "m_dstSize":
						dstSize = (Vector2D) value;
						return value;
					case "m_scale":
						scale = (Vector2D) value;
						return value;
					case "m_map_model":
						mapModel = (MapModel) value;
						return value;
					default:
						break;
				}
			}
			return super.setProperty(field, value, handleProperties);
		}

		@Override
		public final Object getProperty(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
			if (field != null) {
				// Method names return a MethodRef bound to this object, while field names return
				// the current value, with density boxed.
				switch (field) {
					case "toString":
						return new MethodRef(this, "toString");
					case "m_animation_cache":
						return animationCache;
					case "prefetch":
						return new MethodRef(this, "prefetch");
					case "m_buttons":
						return buttons;
					case "checkGenerateData":
						return new MethodRef(this, "checkGenerateData");
					case "render":
						return new MethodRef(this, "render");
					case "unload":
						return new MethodRef(this, "unload");
					case "goesInvisible":
						return new MethodRef(this, "goesInvisible");
					case "m_page_model":
						return pageModel;
					case "wouldRender":
						return new MethodRef(this, "wouldRender");
					case "m_image_cache":
						return imageCache;
					case "onTap":
						return new MethodRef(this, "onTap");
					case "m_density":
						return density;
					case "clearButtons":
						return new MethodRef(this, "clearButtons");
					case "m_dstSize":
						return dstSize;
					case "m_scale":
						return scale;
					case "m_map_model":
						return mapModel;
					case "abortLoading":
						return new MethodRef(this, "abortLoading");
					default:
						break;
				}
			}
			return super.getProperty(field, throwErrors, isCheck, handleProperties);
		}

		@Override
		public final double getNumberProperty(String field, boolean throwErrors, boolean handleProperties) {
			if ("m_density".equals(field)) {
				return density;
			}
			return super.getNumberProperty(field, throwErrors, handleProperties);
		}

		@Override
		public final Object invokeMethod(String field, Object[] args) {
			// Public methods are forwarded through ValueConverter.callField. The two private ones
			// are called directly, with args[0] cast to GL.
			switch (field) {
				case "goesInvisible":
				case "onTap":
				case "prefetch":
				case "abortLoading":
				case "unload":
				case "wouldRender":
				case "render":
				case "toString":
					return ValueConverter.callField(this, field, args);
				case "checkGenerateData":
					checkGenerateData((GL) args[0]);
					return null;
				case "clearButtons":
					clearButtons((GL) args[0]);
					return null;
				default:
					break;
			}
			return super.invokeMethod(field, args);
		}

		@Override
		public final void addPropertyNames (PropertyWriter pWriter) {
			// Registers the eight names handled above before the parent adds its own.
			StringBuilderUtils.writeFourStrings(pWriter, "m_scale", "m_dstSize", "m_buttons", "m_density");
			StringBuilderUtils.writeFourStrings(pWriter, "m_animation_cache", "m_image_cache", "m_map_model", "m_page_model");
			super.addPropertyNames(pWriter);
		}
		
	}
