/*
 * Boots an embedded OSGi framework found through ServiceLoader. It installs every test-classpath
 * jar except the framework's own, plus the project's compiled classes as a bundle. It then checks
 * that starting that bundle publishes a GappParserExtension whose readable, non-empty assets have
 * exactly the five listed paths, and that stopping it withdraws the service.
 */
package com.gs.gapp.language.dsl.ui;

import static org.junit.Assert.*;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Hosts the bundle in an embedded Equinox, as the runtime does, and checks its jobs.
 *
 */
public class ActivatorTest {

	@Test
	public void startRegistersAssetsAndStopUnregisters() throws Exception {
		// Boot delegation lets the bundle see the interface from the test's class loader, so the
		// service it registers matches the GappParserExtension type used here.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				"org.osgi.framework.storage", "target/osgi", "org.osgi.framework.storage.clean", "onFirstInit",
				"osgi.parentClassloader", "app", "org.osgi.framework.bootdelegation", "com.gs.gapp.language.gapp.*"));
		framework.start();
		try {
			BundleContext context = framework.getBundleContext();
			for (String path : System.getProperty("surefire.test.class.path").split(File.pathSeparator)) {
				if (path.endsWith(".jar") && !new File(path).getName().startsWith("org.eclipse.osgi-")) {
					context.installBundle(new File(path).toURI().toString());
				}
			}
			// The reference: prefix installs the classes directory in place rather than copying
			// it.
			Bundle bundle = context.installBundle("reference:" + new File("target/classes").toURI());
			bundle.start();

			GappParserExtension extension = context.getService(context.getServiceReference(GappParserExtension.class));
			Set<String> names = new TreeSet<>();
			for (URL asset : extension.getAssets()) {
				try (var in = asset.openStream()) {
					assertTrue(in.readAllBytes().length > 0);
				}
				// A set is used, so duplicate paths collapse and their order does not affect the
				// comparison.
				names.add(asset.getPath());
			}
			assertEquals(Set.of("/assets/ui/UiComponents.gapp", "/assets/ui/UiComponentsOptionDefinitions.gapp",
					"/assets/ui/UiElementDefinitions.gapp", "/assets/ui/UiModuleTypes.gapp", "/assets/ui/UiOptions.gapp"), names);

			bundle.stop();
			assertNull(context.getServiceReference(GappParserExtension.class));
		} finally {
			framework.stop();
		}
	}
}
