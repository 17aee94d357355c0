package com.fentavio.peltedor.data.managers.processing;

import kotlin.jvm.functions.Function0;

/**
 * Plain mutable holder. Field e has this same type, so instances can be linked.
 */
public final class c {
	public d a;
	public f_2 b;
	public Function0 c;
	public Function0 d;
	public c e;
}
