/*
 * On enable, copies the default config, then registers the strengthfix executor, passing this
 * plugin whose on flag the command reads and changes.
 */
package me.panoramic.strengthfix;

import me.panoramic.commands.StrengthFix;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds whether the fix is on.
 */
public class Main extends JavaPlugin {

    private boolean on = true;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getCommand("strengthfix").setExecutor(new StrengthFix(this));
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

}
