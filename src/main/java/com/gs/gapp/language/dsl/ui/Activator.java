package com.gs.gapp.language.dsl.ui;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * This class controls all aspects of the ui bundle's lifecycle.
 *  
 */
public class Activator extends Plugin {

	// this property is set in the  start(BundleContext context) method
	// that is called by the OSGi container.
	private ServiceRegistration<GappParserExtension> registration = null;
	
	// singleton implementation
	private static Activator singleton = null;

	@Override
	public void start(BundleContext context) throws Exception {
        super.start(context);
 		
        // Set before the service is registered, so a consumer calling getAssets() already finds
        // getDefault() non-null.
        Activator.singleton  = this;

        // Registers the concrete GappParserExtension implementation of this ui bundle
        // as an OSGi service, so that other bundles can access it.
        
        this.registration = context.registerService(GappParserExtension.class, new UiParserExtension(), null);
        
	}

	@Override
	public void stop(BundleContext context) throws Exception {

		if(this.registration != null) {
			// Unregistered before the singleton is cleared, so consumers stop reaching getAssets()
			// while getDefault() still returns this instance.
			this.registration.unregister();
		}

		Activator.singleton=null;
		
		super.stop(context);
	}

	public static Activator getDefault() {
		return Activator.singleton;
	}

}
