/*
 * A Bukkit plugin that mutes chat for the whole server and can clear chat. The chat listener
 * cancels a message when the sender lacks the chat.talk permission and either the global flag or
 * that player's map entry is set. The muteall command toggles the global flag, and the cc command
 * floods chat with blank lines.
 */
package me.GalbeNo.GiftedChat;

import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor,  Listener {

    /**
     * Weak keys let an entry disappear once its Player object is garbage collected.
     */
    public final WeakHashMap<Player, Boolean> muted = new WeakHashMap<Player, Boolean>();
    public boolean muteall = false;

    public void unmuteall(){
        muteall = false;
        Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "The server has been unmuted.");
    }




    @Override
    public void onEnable() {
        Bukkit.getServer().getPluginManager().registerEvents(this,this);
    }

    @EventHandler
    public synchronized void onPlayerChatEvent(AsyncPlayerChatEvent event) {
        Player chatter = event.getPlayer();
        // Adding false first means the get below never returns null, which would throw when
        // unboxed.
        if (!muted.containsKey(chatter))
            muted.put(chatter, false);
        // Senders with chat.talk bypass both the global and the per-player mute.
        if (!(chatter.hasPermission("chat.talk")))
            if (muteall || this.muted.get(chatter)) {
                event.setCancelled(true);
                chatter.sendMessage(ChatColor.RED + "The server is muted now.");
            }
    }


        public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
            if (cmd.getName().equalsIgnoreCase("muteall")) {
                if (sender.hasPermission("chat.talk") || sender.isOp()) {
                    // With no arguments, the first call mutes and the next unmutes; any arguments
                    // make the command do nothing.
                    if (args.length == 0) {
                        if (!this.muteall) {
                            this.muteall = true;
                            Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "The chat has been muted for all players.");
                            return true;
                        }
                        this.muteall = false;
                        Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "The chat has been unmuted.");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "You cannot do this.");
                }
            }
            else if(cmd.getName().equalsIgnoreCase("cc") && sender.hasPermission("chat.talk")) {
                for(int i = 0; i < 136; ++i) {
                    Bukkit.getServer().broadcastMessage("");
                }

                Bukkit.getServer().broadcastMessage(ChatColor.RED + "Chat cleared!");
            }
            // Returning true in every case means Bukkit never shows the command's usage text.
            return true;
        }

}
