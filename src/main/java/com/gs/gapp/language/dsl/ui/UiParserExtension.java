/*
 * Lazily builds, on first request, a static set of five UI asset URLs from this bundle and hands
 * the same set to every caller; it needs Activator to have started, since it reaches the bundle
 * through Activator.getDefault().
 */
package com.gs.gapp.language.dsl.ui;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 *  This class provides all assets (resources) of the dependent ui bundle.
 *  
 */
public class UiParserExtension implements GappParserExtension {

	static final Set<URL> result = new HashSet<URL>();

	public Set<URL> getAssets() {
		synchronized (result) {
			// An empty set means not yet loaded; the lock keeps concurrent first calls from
			// filling it twice.
			if(result.size() == 0) {
				result.add(Activator.getDefault().getBundle().getResource("assets/ui/UiModuleTypes.gapp"));
				result.add(Activator.getDefault().getBundle().getResource("assets/ui/UiComponents.gapp"));
				result.add(Activator.getDefault().getBundle().getResource("assets/ui/UiComponentsOptionDefinitions.gapp"));
				result.add(Activator.getDefault().getBundle().getResource("assets/ui/UiElementDefinitions.gapp"));
				result.add(Activator.getDefault().getBundle().getResource("assets/ui/UiOptions.gapp"));
			}
			// Callers receive the shared set itself, not a copy.
			return result;
		}
	}
}
