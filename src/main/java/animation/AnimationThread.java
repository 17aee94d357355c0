/*
 * Background worker for an AnimationManager. It counts the decoder's frames and sizes the cache,
 * then decodes frames while the manager wants more, sleeping 5 ms otherwise. It polls for a
 * message after each step.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class AnimationThread extends ThreadWorker
{
	private AnimationManager owner;
	
	
	public AnimationThread(final AnimationManager owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public Object run()
	{
		final GifDecoder decoder = this.owner.decoder;
		decoder.countFrames();
		this.owner.updateOptimalCacheSize(decoder.frameCount);
		int result = 0;
		int msg = 0;

		// Ends on any message, at the end of the animation (2) or on an error (-1). Message 2 or
		// an error shuts the decoder down hard.
		while(msg == 0 && result != 2 && result != -1) {
			
			if(this.owner.needMoreFrames()) {
				result = this.owner.prepareNextFrame(decoder);
			}
			else {
				try {
					Thread.sleep(5);
				} catch (Throwable e) {
					throw (RuntimeException) haxe.Exception.thrown(haxe.Exception.caught(e).unwrap());
				}
			}
			
			msg = ValueConverter.toInt(BackgroundThread.forThread(Thread.currentThread()).receive(false));
		}
		
		// message 2 requests a hard shutdown
		final boolean hard = msg == 2 || result == -1;
		Log.debug("AnimationManagerThread", "thread ends: " + (hard ? "hard" : "soft") + "  (" + msg + "," + result + ")");
		decoder.shutdown(hard);
		Log.debug("AnimationManagerThread", "shutdown gifdecoder done");
		
		return null;
	}
}
