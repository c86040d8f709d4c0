/*
 * Server-side admin GUI built on a 6-row chest menu, where the container's items are only button
 * icons. Each render() rebuilds all 54 slots from the current view state and fresh config reads,
 * and records one Runnable per clickable slot. On each click, clicked() runs the matching
 * Runnable, which either edits Minspawn8Config or moves the view, page, region, filter or
 * delete-confirmation state, and then renders again. go() is the usual way to switch views. It
 * resets paging and any pending delete but keeps the selected region and the picker filter.
 */
package com.mivinor.minspawn8.gui;

import com.mivinor.minspawn8.config.Minspawn8Config;
import com.mivinor.minspawn8.util.MobTypes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.ItemLore;

/**
 * A 6-row chest GUI with views for the region list, a region editor, the
 * allowed-mob list, the full mob picker and the minimum-spawn-distance
 * settings. All changes are made server-side by clicking buttons.
 */
public final class Minspawn8Menu extends ChestMenu {
    /**
     * 54 is the full 9x6 grid; PAGE_SIZE covers the top five rows (slots 0-44), so the bottom row
     * (45-53) is free for navigation and control buttons.
     */
    private static final int SLOTS = 54;
    private static final int PAGE_SIZE = 45;

    /**
     * Chooses which render method fills the grid; the field is assigned only in go().
     */
    private enum View { REGIONS, REGION, MOBS, PICKER, DISTANCE }

    /** Mob-picker filter tabs. */
    private enum Filter {
        /**
         * The labels are the text shown on the picker's filter button.
         */
        ALL("Todos"), HOSTILE("Hostis"), ANIMALS("Animais"),
        WATER("Aqu\u00e1ticos"), AMBIENT("Ambiente"), OTHER("Golems e outros");

        final String label;
        Filter(String label) { this.label = label; }

        /**
         * Categories not named in any case below match only ALL, so such mobs appear under no
         * other tab.
         */
        boolean matches(MobCategory c) {
            return switch (this) {
                case ALL -> true;
                case HOSTILE -> c == MobCategory.MONSTER;
                case ANIMALS -> c == MobCategory.CREATURE || c == MobCategory.AXOLOTLS;
                case WATER -> c == MobCategory.WATER_CREATURE
                        || c == MobCategory.UNDERGROUND_WATER_CREATURE
                        || c == MobCategory.WATER_AMBIENT;
                case AMBIENT -> c == MobCategory.AMBIENT;
                case OTHER -> c == MobCategory.MISC;
            };
        }

        /**
         * Cycles through the tabs in declaration order and wraps around, e.g. OTHER (ordinal 5)
         * gives (5 + 1) % 6 = 0, which is ALL.
         */
        Filter next() { return values()[(ordinal() + 1) % values().length]; }
    }

    /**
     * The same container that was handed to super, kept here so render() can clear it and place
     * icons.
     */
    private final Container container;
    /**
     * Slot index to click handler. It is rebuilt on every render, so a handler always matches the
     * icon currently drawn in that slot. Slots without an entry, such as filler panes and info
     * icons, ignore clicks.
     */
    private final Map<Integer, Runnable> actions = new HashMap<>();

    private View view = View.REGIONS;
    /**
     * Zero-based page index; every paged render method clamps it to the last page before drawing.
     */
    private int page;
    /**
     * Region shown by the REGION, MOBS and PICKER views. If that region no longer exists, those
     * views fall back to the region list.
     */
    private int regionId;
    /**
     * Not reset by go(), so the chosen tab survives leaving and reopening the picker.
     */
    private Filter filter = Filter.ALL;
    /**
     * Set by the first click on the delete button; a second click while it is true actually
     * removes the region.
     */
    private boolean confirmDelete;

    /** Opens the menu for a server player. */
    public static void open(ServerPlayer player) {
        // Each opening gets a fresh 54-slot container and a new menu instance, so view state is
        // never shared between players or sessions.
        player.openMenu(new SimpleMenuProvider(
                (id, inventory, p) ->
                        new Minspawn8Menu(id, inventory, new SimpleContainer(SLOTS)),
                Component.literal("MinSpawn8")));
    }

    private Minspawn8Menu(int id, Inventory inventory, SimpleContainer container) {
        // The container holds the button icons; clicks are routed to the buttons
        // by clicked() instead of vanilla item logic.
        super(MenuType.GENERIC_9x6, id, inventory, container, 6);
        this.container = container;
        // Rendering here fills the icons before the menu is first sent to the client.
        render();
    }

    @Override
    public void clicked(int slot, int button, ClickType type, Player player) {
        // Client-side calls do nothing, so all button handling and config changes happen only on
        // the server.
        if (!(player instanceof ServerPlayer sp)) return;
        // Only players with permission level 2 may use the menu.
        if (!sp.hasPermissions(2)) {
            sp.closeContainer();
            return;
        }
        // Only plain and shift clicks on the chest's own slots count. Player-inventory slots (54
        // and up), clicks outside the window (negative slot) and other click types such as swaps
        // or throws are ignored.
        if (slot >= 0 && slot < SLOTS
                && (type == ClickType.PICKUP || type == ClickType.QUICK_MOVE)) {
            Runnable action = actions.get(slot);
            if (action != null) {
                // The action runs before render() because handlers change config or view state
                // that render() must read. Re-rendering also replaces the handler map, whose
                // lambdas captured values from the previous render.
                action.run();
                render();
            }
        }
        // Resync the menu slots to the client after every click.
        sendAllDataToRemote();
    }

    // Shift-click never moves items between slots.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    // --- view switching ---

    private void go(View target) {
        // Going to any view starts on page 0 and cancels a pending delete confirmation.
        view = target;
        page = 0;
        confirmDelete = false;
    }

    // --- rendering ---

    private void render() {
        // Clearing the handler map first keeps buttons from the previous view from staying
        // clickable under new icons.
        actions.clear();
        container.clearContent();
        ItemStack filler = new ItemStack(Items.GRAY_STAINED_GLASS_PANE);
        filler.set(DataComponents.HIDE_TOOLTIP, Unit.INSTANCE);
        // Each slot gets its own copy of the tooltip-less filler, which the view's buttons then
        // overwrite.
        for (int i = 0; i < SLOTS; i++) container.setItem(i, filler.copy());
        switch (view) {
            case REGIONS -> renderRegions();
            case REGION -> renderRegion();
            case MOBS -> renderMobs();
            case PICKER -> renderPicker();
            case DISTANCE -> renderDistance();
        }
    }

    private void renderRegions() {
        List<Minspawn8Config.Region> regions = Minspawn8Config.getRegions();
        // This is the index of the last page, not a count. With Java's truncating division, 0
        // regions give (-1)/45 = 0, 45 regions give 44/45 = 0, and 46 regions give 1.
        int totalPages = Math.max(0, (regions.size() - 1) / PAGE_SIZE);
        // Pulls the page back in range when the list has shrunk, e.g. after a region was deleted.
        page = Math.min(page, totalPages);

        if (regions.isEmpty()) {
            set(22, icon(Items.BARRIER, "Nenhuma regi\u00e3o ainda", ChatFormatting.RED,
                    "Use a Pena de Sele\u00e7\u00e3o:", "clique direito em 2 blocos",
                    "para criar uma regi\u00e3o."), null);
        }

        for (int i = 0; i < PAGE_SIZE; i++) {
            int index = page * PAGE_SIZE + i;
            if (index >= regions.size()) break;
            Minspawn8Config.Region r = regions.get(index);
            // Copied into a final local so the lambda selects this region; the handler stores
            // regionId before switching view.
            final int id = r.id;
            final List<String> mobs = r.allowedMobs;
            set(i, icon(dimensionIcon(r.dimension),
                    "Regi\u00e3o #" + r.id, ChatFormatting.YELLOW,
                    r.dimension,
                    "De " + r.x1 + ", " + r.y1 + ", " + r.z1,
                    "at\u00e9 " + r.x2 + ", " + r.y2 + ", " + r.z2,
                    "Hostis: " + fmt(r.percentHostile) + "%  |  N\u00e3o-hostis: "
                            + fmt(r.percentNonHostile) + "%",
                    "Misc (golem de ferro): " + fmt(r.percentMisc) + "%",
                    "Mobs: " + (mobs.isEmpty() ? "todos" : mobs.size() + " na lista"),
                    "", "Clique para editar"),
                    () -> { regionId = id; go(View.REGION); });
        }

        // Previous and next arrows use the two bottom corners, with the fixed buttons at 47 and 49
        // between them.
        pager(45, 53, totalPages);
        set(49, icon(Items.COMPASS, "Dist\u00e2ncia m\u00ednima de spawn", ChatFormatting.AQUA,
                "Hostis: " + Minspawn8Config.getMinSpawnDistanceHostile() + " blocos",
                "N\u00e3o-hostis: " + Minspawn8Config.getMinSpawnDistanceNonHostile() + " blocos",
                "", "Clique para editar"), () -> go(View.DISTANCE));
        set(47, icon(Items.BOOK, "Ajuda", ChatFormatting.GREEN,
                "Clique em uma regi\u00e3o para editar",
                "os percentuais de spawn e a", "lista de mobs permitidos."), null);
    }

    private void renderRegion() {
        Minspawn8Config.Region r = findRegion(regionId);
        // The region may have been deleted. Because render() has already dispatched on the view,
        // the region list is drawn directly in the same pass after go() resets the state.
        if (r == null) { go(View.REGIONS); renderRegions(); return; }

        set(4, icon(dimensionIcon(r.dimension), "Regi\u00e3o #" + r.id, ChatFormatting.YELLOW,
                r.dimension, "De " + r.x1 + ", " + r.y1 + ", " + r.z1,
                "até " + r.x2 + ", " + r.y2 + ", " + r.z2), null);

        // Each row spans seven slots starting one column in (10, 19 and 28 are column 1 of rows
        // 1-3), so the rows stack vertically.
        percentRow(10, Minspawn8Config.Bucket.HOSTILE, r.percentHostile, "Hostis",
                Items.ZOMBIE_HEAD);
        percentRow(19, Minspawn8Config.Bucket.NON_HOSTILE, r.percentNonHostile,
                "Não-hostis", Items.COW_SPAWN_EGG);
        percentRow(28, Minspawn8Config.Bucket.MISC, r.percentMisc, "Misc (golem de ferro)",
                Items.IRON_BLOCK);

        List<String> mobs = r.allowedMobs;
        set(40, icon(Items.ZOMBIE_SPAWN_EGG, "Mobs permitidos", ChatFormatting.GOLD,
                mobs.isEmpty() ? "Todos podem nascer" : "Só nascem " + mobs.size() + " mob(s)",
                "", "Clique para editar a lista"), () -> go(View.MOBS));

        final int id = r.id;
        // Captured when drawn. Since every click re-renders, the toggle writes the inverse of the
        // value the player currently sees.
        final boolean strict = r.strict;
        set(42, icon(strict ? Items.REDSTONE_TORCH : Items.LEVER,
                "Modo estrito: " + (strict ? "LIGADO" : "desligado"),
                strict ? ChatFormatting.RED : ChatFormatting.GRAY,
                "Ligado: bloqueia qualquer mob fora da lista,",
                "não só o spawn natural (ovos, comandos,",
                "outros mods, corpses).",
                "Lista vazia + estrito = nenhum mob.",
                "", "Clique para alternar"),
                () -> Minspawn8Config.setRegionStrict(id, !strict));

        set(45, icon(Items.ARROW, "Voltar", ChatFormatting.WHITE), () -> go(View.REGIONS));

        // Two-step delete: the first click only sets the flag and redraws this slot as TNT. The
        // confirming click removes the region and returns to the list, and go() clears the flag
        // again.
        if (confirmDelete) {
            set(53, icon(Items.TNT, "Clique de novo para APAGAR", ChatFormatting.DARK_RED,
                    "Isso remove a região #" + r.id + "."),
                    () -> { Minspawn8Config.removeRegion(r.id); go(View.REGIONS); });
        } else {
            set(53, icon(Items.BARRIER, "Apagar região", ChatFormatting.RED,
                    "Pede confirmação"),
                    () -> confirmDelete = true);
        }
    }

    /** One "value" row: -big, -small, icon+percent (click resets to 100%), +small, +big. */
    private void percentRow(int firstSlot, Minspawn8Config.Bucket bucket, double value,
                            String label, Item centerIcon) {
        // Captured so the row's handlers keep targeting this region even though the handlers only
        // run on a later click.
        final int id = regionId;
        boolean misc = bucket == Minspawn8Config.Bucket.MISC;
        // The misc bucket steps ten times coarser: 10 and 100 points instead of 1 and 10. For
        // example, misc at 300 minus big gives 200, while hostile at 100 minus big gives 90.
        final int small = misc ? 10 : 1, big = misc ? 100 : 10;
        set(firstSlot, button(Items.RED_STAINED_GLASS_PANE, "-" + big + "%"),
                () -> adjustPercent(id, bucket, -big));
        set(firstSlot + 1, button(Items.RED_STAINED_GLASS_PANE, "-" + small + "%"),
                () -> adjustPercent(id, bucket, -small));
        set(firstSlot + 3, icon(centerIcon, label + ": " + fmt(value) + "%",
                        ChatFormatting.WHITE,
                        misc ? "100% = produção normal dos aldeões" : "100% = spawn normal do jogo",
                        misc ? "300% = 3 golems por vez, 0% = nenhum"
                                : "Acima de 100% aumenta, abaixo reduz",
                        "A zona ao redor recebe o efeito espelhado", "",
                        "Clique aqui para voltar a 100%"),
                () -> setPercent(id, bucket, 100));
        set(firstSlot + 5, button(Items.LIME_STAINED_GLASS_PANE, "+" + small + "%"),
                () -> adjustPercent(id, bucket, small));
        set(firstSlot + 6, button(Items.LIME_STAINED_GLASS_PANE, "+" + big + "%"),
                () -> adjustPercent(id, bucket, big));
    }

    private void renderMobs() {
        // A null list means the region is missing; this is handled the same way as in
        // renderRegion().
        List<String> allowed = Minspawn8Config.getAllowedMobs(regionId);
        if (allowed == null) { go(View.REGIONS); renderRegions(); return; }
        // Uses the same last-page-index scheme as the region list. Here both arrows are always
        // shown, and their handlers clamp against totalPages as captured at render time.
        int totalPages = Math.max(0, (allowed.size() - 1) / PAGE_SIZE);
        page = Math.min(page, totalPages);

        if (allowed.isEmpty()) {
            set(22, icon(Items.BARRIER, "Lista vazia", ChatFormatting.RED,
                    "Todos os mobs podem nascer nesta região.",
                    "Use \"Adicionar mob\" para restringir."), null);
        }

        for (int i = 0; i < PAGE_SIZE; i++) {
            int index = page * PAGE_SIZE + i;
            if (index >= allowed.size()) break;
            String mobId = allowed.get(index);
            final int id = regionId;
            set(i, mobIcon(mobId, false), () -> Minspawn8Config.removeAllowedMob(id, mobId));
        }

        final int id = regionId;
        set(45, icon(Items.ARROW, "Voltar", ChatFormatting.WHITE), () -> go(View.REGION));
        set(46, icon(Items.SPECTRAL_ARROW, "Página anterior", ChatFormatting.WHITE),
                () -> page = Math.max(0, page - 1));
        set(47, icon(Items.LAVA_BUCKET, "Limpar lista", ChatFormatting.RED,
                "Remove todos e libera todos os mobs"),
                () -> Minspawn8Config.clearAllowedMobs(id));
        set(49, icon(Items.LIME_DYE, "Adicionar mob", ChatFormatting.GREEN,
                "Abre a lista de todos os mobs"), () -> go(View.PICKER));
        set(52, icon(Items.SPECTRAL_ARROW, "Próxima página", ChatFormatting.WHITE),
                () -> page = Math.min(totalPages, page + 1));
    }

    private void renderPicker() {
        List<String> allowed = Minspawn8Config.getAllowedMobs(regionId);
        if (allowed == null) { go(View.REGIONS); renderRegions(); return; }
        // The candidate list is recomputed from the registry on each render, so its length depends
        // on the current filter.
        List<EntityType<?>> types = mobTypes(filter);
        int totalPages = Math.max(0, (types.size() - 1) / PAGE_SIZE);
        page = Math.min(page, totalPages);

        final int id = regionId;
        for (int i = 0; i < PAGE_SIZE; i++) {
            int index = page * PAGE_SIZE + i;
            if (index >= types.size()) break;
            String mobId = key(types.get(index)).toString();
            // Membership is captured per icon, and the click toggles based on it: on the list it
            // removes, otherwise it adds.
            final boolean selected = allowed.contains(mobId);
            set(i, mobIcon(mobId, true, selected), () -> {
                if (selected) Minspawn8Config.removeAllowedMob(id, mobId);
                else Minspawn8Config.addAllowedMob(id, mobId);
            });
        }

        set(45, icon(Items.ARROW, "Voltar à lista", ChatFormatting.WHITE),
                () -> go(View.MOBS));
        set(46, icon(Items.SPECTRAL_ARROW, "Página anterior", ChatFormatting.WHITE),
                () -> page = Math.max(0, page - 1));
        set(49, icon(Items.HOPPER, "Filtro: " + filter.label, ChatFormatting.AQUA,
                types.size() + " mob(s) neste filtro", "", "Clique para trocar o filtro"),
                () -> { filter = filter.next(); page = 0; });
        set(52, icon(Items.SPECTRAL_ARROW, "Próxima página", ChatFormatting.WHITE),
                () -> page = Math.min(totalPages, page + 1));
        set(53, icon(Items.BOOK, "Página " + (page + 1) + " / " + (totalPages + 1),
                ChatFormatting.GRAY, allowed.size() + " mob(s) selecionado(s)",
                "Brilho = está na lista"), null);
    }

    private void renderDistance() {
        // Unlike the percent rows, these distances are global settings and do not belong to the
        // selected region.
        distanceRow(10, true, Minspawn8Config.getMinSpawnDistanceHostile(), "Hostis",
                Items.ZOMBIE_HEAD);
        distanceRow(19, false, Minspawn8Config.getMinSpawnDistanceNonHostile(),
                "Não-hostis", Items.COW_SPAWN_EGG);
        set(45, icon(Items.ARROW, "Voltar", ChatFormatting.WHITE), () -> go(View.REGIONS));
    }

    /**
     * Same seven-slot layout as percentRow, with fixed steps of 1 and 8 blocks. The centre icon
     * resets the value to 8.
     */
    private void distanceRow(int firstSlot, boolean hostile, int value, String label,
                             Item centerIcon) {
        set(firstSlot, button(Items.RED_STAINED_GLASS_PANE, "-8 blocos"),
                () -> adjustDistance(hostile, -8));
        set(firstSlot + 1, button(Items.RED_STAINED_GLASS_PANE, "-1 bloco"),
                () -> adjustDistance(hostile, -1));
        set(firstSlot + 3, icon(centerIcon, label + ": " + value + " blocos",
                        ChatFormatting.WHITE,
                        "Distância mínima do jogador para um mob nascer",
                        "Padrão do jogo: 24 blocos", "",
                        "Clique aqui para voltar a 8 (padrão do mod)"),
                () -> setDistance(hostile, 8));
        set(firstSlot + 5, button(Items.LIME_STAINED_GLASS_PANE, "+1 bloco"),
                () -> adjustDistance(hostile, +1));
        set(firstSlot + 6, button(Items.LIME_STAINED_GLASS_PANE, "+8 blocos"),
                () -> adjustDistance(hostile, +8));
    }

    private void pager(int prevSlot, int nextSlot, int totalPages) {
        // Arrows appear only when there is a page in that direction, so the raw increment and
        // decrement cannot leave the valid range.
        if (page > 0) set(prevSlot, icon(Items.SPECTRAL_ARROW, "Página anterior",
                ChatFormatting.WHITE), () -> page--);
        if (page < totalPages) set(nextSlot, icon(Items.SPECTRAL_ARROW, "Próxima página",
                ChatFormatting.WHITE), () -> page++);
    }

    // --- actions ---

    private static void adjustPercent(int id, Minspawn8Config.Bucket bucket, double delta) {
        // Reads the stored value each time, so repeated clicks accumulate on whatever is currently
        // saved. A missing region makes this a no-op.
        Minspawn8Config.Region r = findRegion(id);
        if (r == null) return;
        setPercent(id, bucket, r.percent(bucket) + delta);
    }

    private static void setPercent(int id, Minspawn8Config.Bucket bucket, double value) {
        // Rounds to two decimals, then clamps to 0-100000. For example, 99.999 becomes
        // round(9999.9) = 10000, which is 100.0, and 5 - 10 = -5 becomes 0.0.
        double clamped = Math.max(0.0, Math.min(100_000.0, Math.round(value * 100) / 100.0));
        Minspawn8Config.setRegionPercent(id, bucket, clamped);
    }

    private static void adjustDistance(boolean hostile, int delta) {
        int current = hostile ? Minspawn8Config.getMinSpawnDistanceHostile()
                : Minspawn8Config.getMinSpawnDistanceNonHostile();
        // For example, 3 blocks minus 8 gives -5, which setDistance clamps to 0.
        setDistance(hostile, current + delta);
    }

    private static void setDistance(boolean hostile, int value) {
        // Every distance write passes through here, so stored values always stay between 0 and 128
        // blocks.
        int clamped = Math.max(0, Math.min(128, value));
        if (hostile) Minspawn8Config.setMinSpawnDistanceHostile(clamped);
        else Minspawn8Config.setMinSpawnDistanceNonHostile(clamped);
    }

    // --- helpers ---

    private void set(int slot, ItemStack stack, Runnable action) {
        // The icon replaces the filler. A null action leaves the slot display-only, because
        // render() has already cleared the handler map.
        container.setItem(slot, stack);
        if (action != null) actions.put(slot, action);
    }

    private static Minspawn8Config.Region findRegion(int id) {
        return Minspawn8Config.region(id);
    }

    private static ResourceLocation key(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    private static List<EntityType<?>> mobTypes(Filter filter) {
        List<EntityType<?>> out = new ArrayList<>();
        // Keeps only types that MobTypes accepts and that fall in the filter's categories.
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            if (MobTypes.isListable(type) && filter.matches(type.getCategory())) out.add(type);
        }
        // Entries in the "minecraft" namespace map to false, which sorts first, so vanilla mobs
        // come before mod mobs. Ties are then ordered alphabetically by full id.
        out.sort(Comparator.comparing((EntityType<?> t) -> !"minecraft".equals(key(t).getNamespace()))
                .thenComparing(t -> key(t).toString()));
        return out;
    }

    /** Spawn egg for a mob. Always returns an icon, even if no egg exists. */
    private static ItemStack mobIcon(String mobId, boolean picker) {
        // The allowed-list view uses this overload, and every entry there is on the list, so all
        // are drawn as selected: green and glinting.
        return mobIcon(mobId, picker, true);
    }

    private static ItemStack mobIcon(String mobId, boolean picker, boolean selected) {
        // tryParse yields null for a malformed id, and an unregistered id yields no type. Either
        // case falls back to a name tag titled with the raw id string.
        ResourceLocation rl = ResourceLocation.tryParse(mobId);
        EntityType<?> type = rl == null ? null
                : BuiltInRegistries.ENTITY_TYPE.getOptional(rl).orElse(null);
        SpawnEggItem egg = type == null ? null : SpawnEggItem.byId(type);
        ItemStack stack = new ItemStack(egg != null ? egg : Items.NAME_TAG);
        Component name = type != null ? type.getDescription().copy()
                : Component.literal(mobId);
        // Turning italics off overrides the slanted style the client gives to custom item names.
        stack.set(DataComponents.CUSTOM_NAME, name.copy().withStyle(Style.EMPTY
                .withItalic(false).withColor(selected ? ChatFormatting.GREEN : ChatFormatting.WHITE)));
        List<Component> lore = new ArrayList<>();
        // The raw id is always the first lore line, which makes entries with the same display name
        // distinguishable.
        lore.add(loreLine(mobId));
        if (egg == null) lore.add(loreLine("(sem ovo de spawn)"));
        lore.add(loreLine(""));
        if (picker) lore.add(loreLine(selected
                ? "Na lista. Clique para remover" : "Clique para adicionar"));
        else lore.add(loreLine("Clique para remover da lista"));
        stack.set(DataComponents.LORE, new ItemLore(lore));
        // The glint is the "selected" marker that the picker's info book tells the player about.
        if (selected) stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        return stack;
    }

    private static ItemStack button(Item item, String name) {
        return icon(item, name, ChatFormatting.WHITE);
    }

    private static ItemStack icon(Item item, String name, ChatFormatting color, String... lore) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.CUSTOM_NAME, Component.literal(name)
                .withStyle(Style.EMPTY.withItalic(false).withColor(color)));
        // The lore component is only set when lines are given, so plain buttons show just their
        // name.
        if (lore.length > 0) {
            List<Component> lines = new ArrayList<>();
            for (String line : lore) lines.add(loreLine(line));
            stack.set(DataComponents.LORE, new ItemLore(lines));
        }
        return stack;
    }

    private static Component loreLine(String text) {
        return Component.literal(text).withStyle(Style.EMPTY
                .withItalic(false).withColor(ChatFormatting.GRAY));
    }

    private static Item dimensionIcon(String dimension) {
        // Unknown or modded dimension ids fall through to stone.
        return switch (dimension) {
            case "minecraft:overworld" -> Items.GRASS_BLOCK;
            case "minecraft:the_nether" -> Items.NETHERRACK;
            case "minecraft:the_end" -> Items.END_STONE;
            default -> Items.STONE;
        };
    }

    private static String fmt(double value) {
        // Whole values print without a decimal part, e.g. 150.0 gives "150" and 12.5 gives "12.5".
        return value == Math.rint(value)
                ? String.valueOf((long) value) : String.valueOf(value);
    }
}
