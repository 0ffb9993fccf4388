/*
 * Carries ten values (two ints, a long, a Date and six strings) set through the fluent builder b.
 * b.a() passes them by position to the private constructor. The nested enum c turns each LogLevel
 * into a one-letter constant with a fixed int code from 0 to 5.
 */
package com.bugfender.sdk.a.a.h;

import com.bugfender.sdk.LogLevel;

import java.util.Date;

public class g {

	private long c;
	private Date d;
	private String g_3;
	private int a_4;
	private int b;
	private String f;
	private String e;
	private String h;
	private String j;
	private String i;

	/**
	 * The parameter order must match the argument order in b.a(). Swapping two same-typed
	 * arguments would put values in the wrong fields without any error.
	 */
	private g(int a_4, int b, long c, Date d, String e, String f, String g_3, String h, String i, String j) {
		this.a_4 = a_4;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g_3 = g_3;
		this.h = h;
		this.i = i;
		this.j = j;
	}

	public long a() {
		return c;
	}

	public Date b() {
		return d;
	}

	public String c() {
		return g_3;
	}

	/**
	 * Getter names do not follow field names: e() returns a_4 and d() returns b.
	 */
	public int e() {
		return a_4;
	}

	public int d() {
		return b;
	}

	public String f() {
		return f;
	}

	public String g() {
		return e;
	}

	public String h() {
		return h;
	}

	/**
	 * i() returns field j and j() returns field i, so the two names are crossed.
	 */
	public String i() {
		return j;
	}

	public String j() {
		return i;
	}

	public enum c {
		D(0),
		W(1),
		E(2),
		T(3),
		I(4),
		F(5);

		private final int a_4;

		c(int a_4) {
			this.a_4 = a_4;
		}

		public int a() {
			return a_4;
		}

		/**
		 * Levels not listed fall to D, like Debug, so non-null input never yields null. A null
		 * level throws NullPointerException when it is switched on.
		 */
		public static c a(LogLevel level) {
			switch (level) {
				case Debug:
					return D;
				case Warning:
					return W;
				case Error:
					return E;
				case Trace:
					return T;
				case Info:
					return I;
				case Fatal:
					return F;
				default:
					return D;
			}
		}

	}

	public static class b {
		private int a;
		private int b;
		private long c;
		private Date d;
		private String e;
		private String f;
		private String g;
		private String h;
		private String j;
		private String i;

		public b a(int b) {
			this.b = b;
			return this;
		}

		public b b(int a) {
			this.a = a;
			return this;
		}

		public b c(String e) {
			this.e = e;
			return this;
		}

		public b d(String h) {
			this.h = h;
			return this;
		}

		public b e(String j) {
			this.j = j;
			return this;
		}

		public b f(String i) {
			this.i = i;
			return this;
		}

		public b a(long c) {
			this.c = c;
			return this;
		}

		public b b(String f) {
			this.f = f;
			return this;
		}

		public b a(Date d) {
			this.d = d;
			return this;
		}

		public b a(String g) {
			this.g = g;
			return this;
		}

		public g a() {
			return new g(
					a,
					b,
					c,
					d,
					e,
					f,
					g,
					h,
					i,
					j
			);
		}
	}
}
