/*
 * Holds one library's name and version as an immutable value with equality by both fields. Equal
 * values always get equal hash codes, so instances can serve as set elements or map keys.
 */
package app.libraries;

import checks.NullChecks;
import strings.BuilderSupport;

public final class LibraryVersion {
    public final String libraryName;

    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is reported through NullChecks and then stopped by throw null, which
        // raises NullPointerException, so no instance is ever built without a version.
        if (version == null) {
            NullChecks.reportNull("Null version");
            throw null;
        }
        this.version = version;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) other;
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Both fields feed the hash with multiplier 1000003, so it agrees with equals; int
        // overflow simply wraps.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return BuilderSupport.appendAndBuild(
                new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="),
                this.version, "}");
    }
}
