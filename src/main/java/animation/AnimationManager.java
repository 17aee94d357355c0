/*
 * Buffers decoded GIF frames between a background decoding thread and the render loop. The thread
 * started by start calls needMoreFrames and prepareNextFrame to fill preparedFrames, reusing
 * frames from the unusedFrames pool. The renderer calls getFrame to take the next frame once its
 * delay has passed, and later returnProcessedFrame to pool or dispose it. mutex guards both queues
 * and framesUploadingToGPU. optimalCacheSize, set from frame count and size, caps how many frames
 * are held.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

final public class AnimationManager extends ModelBase
{
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private PropertyWriter preparedFrames;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private PropertyWriter unusedFrames;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int optimalCacheSize;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int frameMemorySize;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int framesUploadingToGPU = 0; // wait until next GIF frame is uploaded to GPU
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int currentFrameDelay = 0;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int iterations = 0;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int frameTimestamp = 0;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	public GifDecoder decoder;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private BackgroundThread thread;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private Mutex mutex;
	
	public AnimationManager(GifDecoder decoder) {
		super();
		this.decoder = decoder;
		// Width times height, treated by updateOptimalCacheSize as the per-frame byte count.
		this.frameMemorySize = this.decoder.getWidth() *this.decoder.getHeight();
		this.thread = null;
		this.mutex = new Mutex();
		this.iterations = 0;
		this.framesUploadingToGPU = 0;
		this.unusedFrames = new PropertyWriter();
		this.preparedFrames = new PropertyWriter();
		this.optimalCacheSize = 0;
	}
	
	
	/**
	 * Draining under the lock keeps the thread from adding frames meanwhile. Afterwards both
	 * queues are null, and prepareNextFrame's null checks then skip queuing.
	 */
	private void shutdownData()
	{
		Log.debug("AnimationManager", "shutdownData");
		this.mutex.lock.lock();
		if (this.decoder != null) {
			this.decoder = null;
		}
		if (this.preparedFrames != null) {
			while (this.preparedFrames.length > 0) {
				final GifFrame f = (GifFrame) this.preparedFrames.take();
				f.dispose();
			}
			this.preparedFrames = null;
		}
		if (this.unusedFrames != null) {
			while (this.unusedFrames.length > 0) {
				final GifFrame f = (GifFrame) this.unusedFrames.take();
				f.dispose();
			}
			this.unusedFrames = null;
		}
		
		this.mutex.lock.unlock();
		Log.debug("AnimationManager", "shutdownData done");
	}
	
	/**
	 * Sizes the cache from total frame data in MB. Up to 10 MB keeps every frame, up to 50 keeps
	 * 10, up to 100 keeps 5, and beyond that 2, each raised to page (frames fitting in 10 MB). For
	 * 80 frames of 1000x1000, totalmemory is 76 and page is 10, so the cache is 10.
	 */
	public void updateOptimalCacheSize(final int frameCount)
	{
		final int totalmemory = (int)((long)this.frameMemorySize * frameCount / 1048576.0);
		final int page = (int)(10.0 * 1024.0 * 1024.0 / this.frameMemorySize);
		
		if (totalmemory <= 10) {
			this.optimalCacheSize = frameCount + 1;
			Log.debug("AnimationManager", "updateOptimalCacheSize " + totalmemory + " MB -> " + this.optimalCacheSize + " = unlimitted");
		}
		else if (totalmemory <= 50) {
			this.optimalCacheSize = 10;
			if(this.optimalCacheSize < page)
				this.optimalCacheSize = page;
			Log.debug("AnimationManager", "updateOptimalCacheSize " + totalmemory + " MB -> 10 / " + this.optimalCacheSize + " " + page + " = default");
		}
		else if (totalmemory <= 100) {
			Log.debug("AnimationManager", "updateOptimalCacheSize " + totalmemory + " MB -> 5 / " + this.optimalCacheSize + " " + page + " = reduced");
			this.optimalCacheSize = 5;
			if(this.optimalCacheSize < page)
				this.optimalCacheSize = page;
		}
		else {
			Log.debug("AnimationManager", "updateOptimalCacheSize " + totalmemory + " MB -> 2 / " + this.optimalCacheSize + " " + page + " = lowmem");
			this.optimalCacheSize = 2;
			if(this.optimalCacheSize < page)
				this.optimalCacheSize = page;
		}
		
		// Capping at frameCount + 1 and flooring at 1 keeps the size positive. With frameCount 0
		// it becomes 1, so it never stays at the 0 that other methods read as not yet computed.
		this.optimalCacheSize = (int)Math.min(this.optimalCacheSize, frameCount + 1);
		if (this.optimalCacheSize <= 0) {
			this.optimalCacheSize = 1;
		}
		
		Log.debug("AnimationManager", "updateOptimalCacheSize finally " + this.optimalCacheSize);
	}
	
	/**
	 * Returns -1 for a missing or failed decoder and 2 once the loop count is reached. Otherwise
	 * it decodes into a pooled or new frame and returns readNextFrame's result. A 1 instead
	 * rewinds the decoder, marks the frame as keyframe and returns 0. Only results 0 and 1 queue
	 * the frame.
	 */
	public int prepareNextFrame(final GifDecoder decoder)
	{
		if (decoder == null) {
			return -1;
		}
		if (decoder.error) {
			return -1;
		}
		
		if ((decoder.loops > 0 && this.iterations >= decoder.loops)) {
			return 2; // end of animation
		}
		GifFrame frame;
		
		// prefer to reuse old frames
		this.mutex.lock.lock();
		if(this.unusedFrames != null && this.unusedFrames.length > 0) {
			frame = (GifFrame) this.unusedFrames.take();
			this.mutex.lock.unlock();
			// The reset runs after unlocking because the frame has left the pool and only this
			// caller holds it.
			frame.reset();
		}
		else {
			this.mutex.lock.unlock();
			frame = new GifFrame(decoder.getWidth(), decoder.getHeight());
		}
		
		final int result = decoder.readNextFrame(frame);
		
		if (result == 1) {
			decoder.rewind();
			decoder.checkData();
			decoder.startDecodeGif();
			frame.keyframe = true;
			if(this.mutex != null)
				this.mutex.lock.lock();
			if(this.preparedFrames != null)
				this.preparedFrames.add(frame);
			if(this.mutex != null)
				this.mutex.lock.unlock();
			
			return 0;
		}
		if (result == 0) {
			if(this.mutex != null)
				this.mutex.lock.lock();
			if(this.preparedFrames != null)
				this.preparedFrames.add(frame);
			if(this.mutex != null)
				this.mutex.lock.unlock();
		}
		return result;
	}

	/**
	 * Pools the frame unless prepared plus pooled frames already reach optimalCacheSize, in which
	 * case it is disposed. Either way clearing framesUploadingToGPU frees a cache slot for
	 * needMoreFrames.
	 */
	public void returnProcessedFrame(final GifFrame frame)
	{
		// each frame cycles through this instance and is disposed during shutdown
		if (frame != null) {
			this.mutex.lock.lock();
			
			if(this.optimalCacheSize > 0 && (this.preparedFrames.length + this.unusedFrames.length) >= this.optimalCacheSize) {
				Log.debug("AnimationManager", "returnProcessedFrame: kick too many: " + this.preparedFrames.length + " + " + this.unusedFrames.length + " <> " + this.optimalCacheSize);
				// too much memory!
				frame.dispose();
			}
			else {
				frame.reset();
				this.unusedFrames.add(frame);
			}
			
			this.framesUploadingToGPU = 0;
			this.mutex.lock.unlock();
		}
	}
	
	public GifFrame getFrame()
	{
		if (this.decoder == null) {
			return null;
		}
		if (this.decoder.loops > 0 && this.iterations >= this.decoder.loops) {
			return null; // empty screen!
		}
		
		// At the start, min(5, optimalCacheSize) frames must be queued. With a cache of 3, the
		// first frame appears once 3 are prepared.
		if(this.frameTimestamp == 0) { // start of the animation
			if(this.optimalCacheSize == 0) {
				// nothing yet computed
				return null;
			}
			if(this.preparedFrames.length == 0 || this.preparedFrames.length < (int)Math.min(5, this.optimalCacheSize)) {
				// not enough yet!
				Log.debug("AnimationManager", "warmup " + this.preparedFrames.length + " / 5 <> " + this.optimalCacheSize);
				return null;
			}
			Log.debug("AnimationManager", "warmup done " + this.preparedFrames.length + " / 5 <> " + this.optimalCacheSize);
		}
		
		final int now = GL.getTime();
		final int delta = now - this.frameTimestamp;
		
		// A frame shown at time 1000 with delay 100 is replaced once now reaches 1100. The first
		// frame has delay 0 and shows right after warmup.
		if (delta - this.currentFrameDelay < 0) {
			return null; // wait some more on next frame
		}
		
		// timeout reached, get the next frame drawn
		GifFrame frame;
		this.mutex.lock.lock();
		
		frame = (GifFrame) this.preparedFrames.take();
		// The handed-out frame counts against the cache until returnProcessedFrame clears this.
		this.framesUploadingToGPU = 1;
		this.mutex.lock.unlock();
		if (frame == null) {
			return null; // no frame
		}
		
		// Once iterations reaches decoder.loops, both getFrame and prepareNextFrame stop producing
		// frames.
		if (frame.keyframe) {
			this.iterations++;
		}
		
		this.frameTimestamp = now;
		this.currentFrameDelay = frame.delay;
		return frame;
	}
	
	
	public void start()
	{
		Log.debug("AnimationThreadWorker", "start frame decoding thread");
		this.thread = BackgroundThread.create(new AnimationThread(this), true);
	}
	
	/**
	 * Before the cache size is computed (0), more frames are always allowed.
	 */
	public boolean needMoreFrames()
	{
		this.mutex.lock.lock();
		boolean can = true;
		if(this.optimalCacheSize > 0 && this.preparedFrames.length + this.framesUploadingToGPU >= this.optimalCacheSize) {
			can = false;
		}
		this.mutex.lock.unlock();
		
		return can;
	}
	
	/**
	 * Message 2 asks for a hard shutdown and 1 for a stop. The queues are freed after sending in
	 * either case.
	 */
	public void shutdown(boolean hard)
	{
		if(this.thread != null) {
			int type = hard ? 2 : 1; // 2 = shutdown, 1 = stop
			Log.debug("AnimationManager", "send message to thread " + (hard ? "shutdown" : "stop"));
			this.thread.sendMessage(type);
			Log.debug("AnimationManager", "send message done");
			this.shutdownData();
		}
		else {
			Log.debug("AnimationManager", "no thread - cleanup ourself");
			this.shutdownData();
		}
		
		this.thread = null;
	}
	
	
	@Override
	public void addPropertyNames(final PropertyWriter p) {
		p.add("_preparedFrames");
		p.add("_unusedFrames");
		p.add("_optimalCacheSize");
		p.add("_frameMemorySize");
		
		p.add("_framesUploadingToGPU");
		p.add("_currentFrameDelay");
		p.add("_iterations");
		p.add("_frameTimestamp");
		
		p.add("_decoder");
		p.add("_mutex");
		p.add("_thread");
		
		super.addPropertyNames(p);
	}
}
