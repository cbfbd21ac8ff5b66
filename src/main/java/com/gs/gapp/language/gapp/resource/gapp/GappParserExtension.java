package com.gs.gapp.language.gapp.resource.gapp;

import java.net.URL;
import java.util.Set;

/**
 * A bundle registers this as an OSGi service, so that the gapp parser can read its assets.
 *
 */
public interface GappParserExtension {

	Set<URL> getAssets();
}
