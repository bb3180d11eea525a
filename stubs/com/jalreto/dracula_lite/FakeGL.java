package com.jalreto.dracula_lite;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL10 renderer, not a renderer: glGenTextures hands out fresh names, glGetError
 * reports no error, glDrawArrays calls are counted per bound texture with the colour's alpha at
 * the last one, and deleted names are counted, so that a run can see what a frame drew and freed.
 * As a device's GL does, the array pointer calls refuse a buffer that is not direct. Every other
 * call does nothing.
 */
public class FakeGL implements InvocationHandler {
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
	public final Map<Integer, Integer> drawsPerTexture = new HashMap<>();
	public final Map<Integer, Float> alphaPerTexture = new HashMap<>();
	public final Map<Integer, Integer> deletes = new HashMap<>();
	float alpha = 1;
	int nextTexture = 1;
	int bound;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "glGenTextures":
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) names[(Integer) args[2] + i] = nextTexture++;
			return null;
		case "glBindTexture":
			bound = (Integer) args[1];
			return null;
		case "glDrawArrays":
			drawsPerTexture.merge(bound, 1, Integer::sum);
			alphaPerTexture.put(bound, alpha);
			return null;
		case "glColor4f":
			alpha = (Float) args[3];
			return null;
		case "glDeleteTextures":
			for (int i = 0; i < (Integer) args[0]; i++) deletes.merge(((int[]) args[1])[(Integer) args[2] + i], 1, Integer::sum);
			return null;
		}
		if (method.getName().endsWith("Pointer") && !((Buffer) args[3]).isDirect())
			throw new IllegalArgumentException("Must use a native order direct Buffer");
		Class<?> type = method.getReturnType();
		if (type == int.class) return 0;
		if (type == boolean.class) return false;
		return null;
	}

	/** How often the texture of this surface was drawn since the counts were last cleared. */
	public int draws(Surface s) {
		return s == null || s.surf == null ? 0 : drawsPerTexture.getOrDefault(s.surf.m_bind, 0);
	}
}
