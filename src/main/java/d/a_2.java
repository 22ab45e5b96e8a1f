package d;

import d.a.a.b_2;

/**
 * Ordered by the packed value, so comparison, equality and hash all agree.
 */
public final class a_2 implements Comparable<a_2> {

    public static final class a_3 {
        private a_3() {
        }

        public a_3(d.a.a.a_2 marker) {
            this();
        }
    }

    public static final a_3 b = new a_3(null);

    public static final a_2 a = new a_2(1, 3, 31);

    private final int d_4;

    private final int e;

    private final int f;

    private final int c;

    public a_2(int major, int minor, int patch) {
        this.d_4 = major;
        this.e = minor;
        this.f = patch;
        this.c = this.a(this.d_4, this.e, this.f);
    }

    // packs the three components into one int; each one has to fit into 0..255
    private final int a(int major, int minor, int patch) {
        if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
            String message = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message.toString());
        } else {
            // Each component fits in 8 bits, so packed order matches component order. For example,
            // 1.3.31 packs to 65536 + 768 + 31 = 66335.
            return (major << 16) + (minor << 8) + patch;
        }
    }

    @Override
    public int compareTo(a_2 other) {
        b_2.a(other, "other");
        // Packed values lie in 0..16777215, so this subtraction cannot overflow.
        return this.c - other.c;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        a_2 version = obj instanceof a_2 ? (a_2) obj : null;
        if (version != null) {
            return this.c == version.c;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.c;
    }

    @Override
    public String toString() {
        return this.d_4 + "." + this.e + "." + this.f;
    }
}
