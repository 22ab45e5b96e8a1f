/*
 * Represents a three-part version and packs it into one int, which is used for ordering, equality
 * and hashing. The constructor computes the packed value once. compareTo, equals and hashCode all
 * compare only that value, while toString prints the three parts joined by dots.
 */
package d;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinVersion implements Comparable<KotlinVersion> {

    public static final class Companion {
        private Companion() {
        }

        public Companion(d.a.a.a_2 marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final KotlinVersion CURRENT = new KotlinVersion(1, 3, 31);

    private final int major;

    private final int minor;

    private final int patch;

    private final int version;

    public KotlinVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // versionOf throws IllegalArgumentException here if any part is outside 0..255, so a
        // constructed instance always holds a valid packed value.
        this.version = this.versionOf(this.major, this.minor, this.patch);
    }

    // packs the three components into one int; each one has to fit into 0..255
    private final int versionOf(int major, int minor, int patch) {
        if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
            String message = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message);
        } else {
            // Each part gets its own 8 bits, so integer order matches major, then minor, then
            // patch order. For example, 1.3.31 packs to 65536 + 768 + 31 = 66335.
            return (major << 16) + (minor << 8) + patch;
        }
    }

    @Override
    public int compareTo(KotlinVersion other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        // Packed values are at most 16777215, so the subtraction cannot overflow and its sign
        // gives the order. For example, 1.3.31 against 1.3.30 gives 1.
        return this.version - other.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or an object of another type becomes null here, so equals returns false for it.
        KotlinVersion version = obj instanceof KotlinVersion ? (KotlinVersion) obj : null;
        if (version != null) {
            return this.version == version.version;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the packed value, so versions that are equal always hash alike.
        return this.version;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
