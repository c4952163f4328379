/*
 * Subtype of InstanceSource that adds no methods of its own.
 */
package factories;

import inject.InstanceSource;

public interface Factory extends InstanceSource {
}
