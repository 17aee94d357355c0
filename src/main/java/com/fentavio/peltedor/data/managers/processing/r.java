package com.fentavio.peltedor.data.managers.processing;

public final class r {
	public com.fentavio.peltedor.util.r a;
}
