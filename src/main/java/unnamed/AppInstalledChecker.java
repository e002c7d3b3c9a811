/*
 * Runs the install check as a Callable. Kind 0 and kind 1 each query their own resolver's package
 * manager for one hard-coded package id. A null INSTANCE on the chosen resolver throws
 * NullPointerException before any lookup happens, and any kind other than 0 or 1 does the same.
 */
package unnamed;

import client.mobile.app.exception.AppRequiredException;
import client.mobile.app.stream.resolver.CrunchyrollStreamResolver;
import client.mobile.app.stream.resolver.NetflixStreamResolver;
import client.mobile.app.util.extension.PackageManagerExtensions;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Checks that the app a stream needs is installed, one package per kind. It returns Unit if the
 * app is present; otherwise it throws AppRequiredException carrying the resolver's name and the
 * package id.
 */
public final class AppInstalledChecker<V> implements Callable<Unit> {
    /**
     * Only 0 and 1 are valid. Each is tied to one resolver and its package id, and the two shared
     * instances below cover both.
     */
    public final int kind;
    public static final AppInstalledChecker crunchyrollCheck = new AppInstalledChecker(0);
    public static final AppInstalledChecker netflixCheck = new AppInstalledChecker(1);

    public AppInstalledChecker(int i) {
        this.kind = i;
    }

    @Override
    public final Unit call() throws Exception {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (NetflixStreamResolver.INSTANCE == null) {
                throw null;
            } else if (!PackageManagerExtensions.isPackageInstalled(NetflixStreamResolver.packageManagerDelegate.getValue(), "com.netflix.mediaclient")) {
                if (NetflixStreamResolver.INSTANCE != null) {
                    throw new AppRequiredException(NetflixStreamResolver.name, "com.netflix.mediaclient");
                }
                throw null;
            }
        } else if (CrunchyrollStreamResolver.INSTANCE == null) {
            throw null;
        } else if (!PackageManagerExtensions.isPackageInstalled(CrunchyrollStreamResolver.packageManagerDelegate.getValue(), "com.crunchyroll.crunchyroid")) {
            if (CrunchyrollStreamResolver.INSTANCE != null) {
                throw new AppRequiredException(CrunchyrollStreamResolver.name, "com.crunchyroll.crunchyroid");
            }
            throw null;
        }
        // Reached only when the chosen package is installed, so Unit serves as a plain success
        // result.
        return Unit.INSTANCE;
    }
}
