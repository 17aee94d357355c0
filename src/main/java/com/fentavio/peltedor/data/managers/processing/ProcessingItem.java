package com.fentavio.peltedor.data.managers.processing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One step of the processing queue. Field next has this same type, so steps queued together are
 * linked.
 */
public final class ProcessingItem {
	public ProcessingStatus status;
	public ProcessingType type;
	public Function0<Unit> onSuccess;
	public Function0<Unit> onFailure;
	public ProcessingItem next;

	public ProcessingItem(ProcessingStatus status, ProcessingType type, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
		this.status = status;
		this.type = type;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}
}
