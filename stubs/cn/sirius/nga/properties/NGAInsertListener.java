// Stand-in for the NGA ad SDK (an ad service that is not rebuilt here): plain local behaviour so
// that the project's ad code runs.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
