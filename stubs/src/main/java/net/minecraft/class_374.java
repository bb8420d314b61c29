// Stand-in for Minecraft's ToastManager: prints each toast's title and text.
package net.minecraft;

public class class_374 {
    void add(class_2561 title, class_2561 description) {
        System.out.println("[Toast] " + title + " | " + description);
    }
}
