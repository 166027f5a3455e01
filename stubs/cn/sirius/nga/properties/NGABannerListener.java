// Stand-in for the NGA ad SDK (not the real one), so that the project's ad code runs.
package cn.sirius.nga.properties;

public interface NGABannerListener extends NGAdListener {
}
