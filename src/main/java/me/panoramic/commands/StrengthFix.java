/*
 * Handles a Bukkit command that turns a plugin-wide flag on or off, flips it, or reloads the
 * configuration, and answers the sender with text taken from the config. onCommand first checks a
 * general permission. It then dispatches on the first argument, ignoring case, to a helper that
 * checks its own finer permission before changing state through Main. A missing or unknown
 * argument prints the help lines instead.
 */
package me.panoramic.commands;

import me.panoramic.strengthfix.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class StrengthFix implements CommandExecutor {

    /**
     * Shared plugin instance that holds the on/off flag and the config every message is read from.
     */
    private Main main;

    public StrengthFix(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("strengthfix.strengthfix")) {
            noPerms(sender);
            // Returns true even on refusal, so Bukkit does not also print the command's usage
            // text.
            return true;
        }
        if (args.length < 1) {
            printHelp(sender);
            return true;
        }
        // Lowercasing lets "ON" or "On" match "on". Arguments after the first are ignored.
        switch (args[0].toLowerCase()) {
            case "on":
                strengthFixOn(sender);
                return true;
            case "off":
                strengthFixOff(sender);
                return true;
            case "toggle":
                strengthFixToggle(sender);
                return true;
            case "reload":
                strengthFixReload(sender);
                return true;
            default:
                printHelp(sender);
                return true;
        }
    }

    private String format(String str) {
        // Turns &-prefixed codes, such as "&aEnabled", into chat colour codes.
        return ChatColor.translateAlternateColorCodes('&', str);
    }

    private void configMessage(CommandSender sender, String cfg) {
        // Text is looked up in the current config on each call, so edited messages take effect
        // after a reload.
        sender.sendMessage(format(main.getConfig().getString(cfg)));
    }

    private void strengthFixOn(CommandSender sender) {
        if (!sender.hasPermission("strengthfix.on")) {
            noPerms(sender);
            return;
        }
        main.setOn(true);
        configMessage(sender, "messages.enable");
    }

    private void strengthFixOff(CommandSender sender) {
        if (!sender.hasPermission("strengthfix.off")) {
            noPerms(sender);
            return;
        }
        main.setOn(false);
        configMessage(sender, "messages.disable");
    }

    private void strengthFixToggle(CommandSender sender) {
        if (!sender.hasPermission("strengthfix.toggle")) {
            noPerms(sender);
            return;
        }
        // Reads the current flag to choose the branch, so toggling while on sends the disable
        // message.
        if (main.isOn()) {
            main.setOn(false);
            configMessage(sender, "messages.disable");
        } else {
            main.setOn(true);
            configMessage(sender, "messages.enable");
        }
    }

    private void strengthFixReload(CommandSender sender) {
        if (!sender.hasPermission("strengthfix.reload")) {
            noPerms(sender);
            return;
        }
        // Reloads before sending, so the reload message itself comes from the freshly loaded
        // config.
        main.reloadConfig();
        configMessage(sender, "messages.reload");
    }

    private void noPerms(CommandSender sender) {
        configMessage(sender, "messages.noperms");
    }

    private void printHelp(CommandSender sender) {
        // Sends each list entry as its own line. An empty or absent list sends nothing.
        for (String helpEntry : main.getConfig().getStringList("messages.help")) {
            sender.sendMessage(format(helpEntry));
        }
    }

}
