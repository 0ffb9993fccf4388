/*
 * Holds a UUID, four strings, a Long and a value of type a, built either through the nested
 * builder b or through the public five-argument constructor. h() returns an empty builder, its
 * fluent setters fill its fields, and its a() passes it to the private constructor, which copies
 * each field. After construction, only f and g can be changed.
 */
package com.bugfender.sdk.a.a.h;

import android.text.TextUtils;

import java.util.UUID;

public class e {
	// Properties
	private UUID a;
	private String b_3;
	private String c;
	private String d;
	private String e_3;
	private Long f;
	private a g;

	public static b h() {
		return new b();
	}

	public Long c() {
		return f;
	}

	public void a(long f) {
		this.f = f;
	}

	public String b() {
		return e_3;
	}

	public String d() {
		return d;
	}

	public String e() {
		return c;
	}

	public String f() {
		return b_3;
	}

	public UUID g() {
		return a;
	}

	private e(b builder) {
		this.a = builder.a;
		// An empty or null builder string becomes "issue", so f() never returns an empty value for
		// builder-made instances.
		this.b_3 = TextUtils.isEmpty(builder.b) ? "issue" : builder.b;
		this.c = builder.c;
		this.d = builder.d;
		this.e_3 = builder.e;
		this.f = builder.f;
		this.g = builder.g;
	}

	public a a() {
		return g;
	}

	public void a(a g) {
		this.g = g;
	}

	/**
	 * Sets neither b_3 nor e_3, so f() and b() return null for instances made here.
	 */
	public e(UUID a, String c, String d, long f, a g) {
		this.a = a;
		this.c = c;
		this.d = d;
		this.f = f;
		this.g = g;
	}

	public static final class b {
		private UUID a;
		private String b;
		private String c;
		private String d;
		private String e;
		private long f;
		private a g;

		private b() {
		}


		public b a(UUID a) {
			this.a = a;
			return this;
		}

		public b b(String d) {
			this.d = d;
			return this;
		}

		public b c(String c) {
			this.c = c;
			return this;
		}

		public b d(String b) {
			this.b = b;
			return this;
		}

		public b a(String e) {
			this.e = e;
			return this;
		}

		public b a(long f) {
			this.f = f;
			return this;
		}

		public b a(a g) {
			this.g = g;
			return this;
		}

		public e a() {
			return new e(this);
		}
	}
}
