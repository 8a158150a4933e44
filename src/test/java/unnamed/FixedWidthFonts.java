package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;

/**
 * Test helper: a device whose fonts are 6 px per character and 10 px high, so the widths the
 * widgets measure are easy to count.
 */
final class FixedWidthFonts {

    static void install() {
        final FontManager fonts = (FontManager) Proxy.newProxyInstance(FontManager.class.getClassLoader(),
                new Class[] { FontManager.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        if (m.getName().equals("stringWidth")) return ((String) args[1]).length() * 6;
                        if (m.getName().equals("charsWidth")) return ((Integer) args[3]) * 6;
                        if (m.getName().equals("charWidth")) return 6;
                        if (m.getName().equals("getHeight")) return 10;
                        if (m.getName().equals("getBaselinePosition")) return 8;
                        return null;
                    }
                });
        DeviceFactory.setDevice((Device) Proxy.newProxyInstance(Device.class.getClassLoader(),
                new Class[] { Device.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        return m.getName().equals("getFontManager") ? fonts : null;
                    }
                }));
    }
}
