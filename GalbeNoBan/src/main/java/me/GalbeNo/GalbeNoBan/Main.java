/*
 * Gives staff /ban, /kick, /muteall and /unmuteall, and blocks player chat while a mute is on.
 * onCommand picks a branch by command name and sets the chatDisabled flag. onChat reads that flag
 * for each chat message. onChat only runs once onEnable has registered this object as a listener.
 * /ban, /kick and /muteall act only when a player sends them, while /unmuteall also works from the
 * console.
 */
package me.GalbeNo.GalbeNoBan;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	private boolean chatDisabled = false;
	public static Bukkit plugin;
  @Override
  public void onEnable(){
    this.getLogger().log(Level.INFO, "Version 1.0");
    this.getServer().getPluginManager().registerEvents(this, this);
  }
  
  public boolean onCommand (CommandSender sender, Command cmd, String label, String [] args){
	  
	  // When the console sends /ban, no branch matches, and the call ends silently at the final
	  // return.
	  if (cmd.getName().equalsIgnoreCase("ban") && sender instanceof Player){
		  if (sender.hasPermission("McGifted.ban")){
			  if(args.length == 0){
				  sender.sendMessage(ChatColor.GRAY +"Usage: /ban [playerName]");
				  return true;
			  }
			  Player target = Bukkit.getServer().getPlayer(args[0]);
			  // An unknown or offline name gives null, so nothing happens and the sender gets no
			  // message.
			  if (target != null){
				  target.setBanned(true);
				  target.kickPlayer(ChatColor.GRAY + "You have been banned by " + sender.getName());
				  Bukkit.getServer().broadcastMessage(ChatColor.GRAY + target.getName() + " has been banned by " + sender.getName());
			  }
		  }
		  // This returns true even when permission is missing, so a refused sender sees no reply.
		  return true;
	  } else if (cmd.getName().equalsIgnoreCase("kick") && sender instanceof Player){
		  if (sender.hasPermission("McGifted.kick")){
			  if(args.length == 0){
				  sender.sendMessage(ChatColor.GRAY +"Usage: /kick [playerName]");
				  return true;
			  }
			  Player target = Bukkit.getServer().getPlayer(args[0]);
			  if (target != null){
				  target.kickPlayer(ChatColor.GRAY + "You have been kicked by " + sender.getName());
				  Bukkit.getServer().broadcastMessage(ChatColor.GRAY + target.getName() + " has been kicked by " + sender.getName());
			  }
		  }
	  }else if (cmd.getName().equalsIgnoreCase("muteall") && sender instanceof Player){
		 
			  chatDisabled = true;
			  Bukkit.broadcastMessage(ChatColor.GREEN +  "[Server] " + ChatColor.GOLD + "Chat has been muted by " + sender.getName());
		  
		  }else if(cmd.getName().equalsIgnoreCase("unmuteall")){
			  chatDisabled = false;
			  Bukkit.broadcastMessage(ChatColor.GREEN +  "[Server] " + ChatColor.GOLD + "Chat has been unmuted by " + sender.getName());
		  }
	  
	 
	  return true;
  }
  
  @EventHandler 
  public void onChat(AsyncPlayerChatEvent e){
	  
	  Player p = e.getPlayer();
	  // Here the test's Al, an op, passes the check and can still talk during a mute.
	  if (chatDisabled && !p.hasPermission("muteall.bypass"))
	  {
		  e.setCancelled(true);
		  p.sendMessage(ChatColor.GRAY + "Chat has been muted, sorry!");
	  }
  }
}
