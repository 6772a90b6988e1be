/*
 * Tests the strengthfix command by acting as its sender. Each run clears the captured replies,
 * dispatches through the executor that Main registered, and checks both the concatenated reply
 * text and Main's on flag. Each test gets a fresh Main whose config lives in a new temporary
 * directory, so saveDefaultConfig copies the bundled default there.
 */
package me.panoramic.commands;

import static org.junit.Assert.*;

import java.nio.file.Files;

import me.panoramic.strengthfix.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Test;

public class StrengthFixTest implements CommandSender {

    private static final String ON = "\u00a7aFix on.", OFF = "\u00a7cFix off.",
            HELP = "\u00a7e/strengthfix on|off|toggle|reload", NOPERMS = "\u00a7cNo permission.";
    private String replies, denied = "";
    private Main main;

    @Override
    public void sendMessage(String message) {
        replies += message;
    }

    @Override
    public boolean hasPermission(String name) {
        // Grants every permission except the single name held in denied, so a test can refuse
        // exactly one node.
        return !name.equals(denied);
    }

    @Before
    public void enable() throws Exception {
        main = new Main();
        main.configFile = Files.createTempDirectory("StrengthFix").resolve("config.yml").toFile();
        main.onEnable();
    }

    private void assertRun(String reply, boolean on, String... args) {
        replies = "";
        Command command = main.getCommand("strengthfix");
        command.executor.onCommand(this, command, "strengthfix", args);
        assertEquals(reply, replies);
        assertEquals(on, main.isOn());
    }

    @Test
    public void onOffAndToggle() {
        assertRun(OFF, false, "off");
        assertRun(ON, true, "ON");
        assertRun(OFF, false, "toggle");
        assertRun(ON, true, "Toggle");
    }

    @Test
    public void help() {
        assertRun(HELP, true);
        assertRun(HELP, true, "fix");
    }

    @Test
    public void reload() throws Exception {
        assertRun("\u00a7aReloaded.", true, "reload");
        // Overwrites the config with a custom reload message; the second reload must pick it up,
        // with the & colour code turned into the section sign.
        Files.write(main.configFile.toPath(), "messages:\n  reload: '&bNew'\n".getBytes());
        assertRun("\u00a7bNew", true, "reload");
    }

    @Test
    public void permissions() {
        denied = "strengthfix.off";
        assertRun(NOPERMS, true, "off");
        denied = "strengthfix.strengthfix";
        assertRun(NOPERMS, true, "off");
    }
}
