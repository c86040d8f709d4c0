package com.mivinor.minspawn8.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

/** Regions and minimum spawn distances. Every change is saved at once to minspawn8.json. */
public final class Minspawn8Config {

    public enum Bucket { HOSTILE, NON_HOSTILE, MISC }

    /** The blocks between two corners, both included, in one dimension. */
    public static final class Region {
        public int id;
        public String dimension;
        public int x1, y1, z1, x2, y2, z2;
        public double percentHostile = 100, percentNonHostile = 100, percentMisc = 100;
        /** Full registry ids. An empty list allows every mob. */
        public List<String> allowedMobs = new ArrayList<>();
        public boolean strict;

        public double percent(Bucket bucket) {
            return switch (bucket) {
                case HOSTILE -> percentHostile;
                case NON_HOSTILE -> percentNonHostile;
                case MISC -> percentMisc;
            };
        }

        private boolean contains(String dimension, BlockPos pos) {
            return this.dimension.equals(dimension) && overlaps(pos.getX(), pos.getX(), x1, x2)
                    && overlaps(pos.getY(), pos.getY(), y1, y2) && overlaps(pos.getZ(), pos.getZ(), z1, z2);
        }
    }

    private static final class Data {
        List<Region> regions = new ArrayList<>();
        int minSpawnDistanceHostile = 8;
        int minSpawnDistanceNonHostile = 8;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Path file;
    private static Data data = new Data();

    private Minspawn8Config() {}

    /** A missing file means no regions and the defaults. */
    public static void load(Path configDir) {
        file = configDir.resolve("minspawn8.json");
        try {
            data = Files.exists(file) ? GSON.fromJson(Files.readString(file), Data.class) : new Data();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(data));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<Region> getRegions() {
        return data.regions;
    }

    /** Stored with the smaller corner first, under one more than the highest id. */
    public static Region addRegion(String dimension, BlockPos a, BlockPos b) {
        Region r = new Region();
        for (Region other : data.regions) r.id = Math.max(r.id, other.id);
        r.id++;
        r.dimension = dimension;
        r.x1 = Math.min(a.getX(), b.getX());
        r.y1 = Math.min(a.getY(), b.getY());
        r.z1 = Math.min(a.getZ(), b.getZ());
        r.x2 = Math.max(a.getX(), b.getX());
        r.y2 = Math.max(a.getY(), b.getY());
        r.z2 = Math.max(a.getZ(), b.getZ());
        data.regions.add(r);
        save();
        return r;
    }

    public static void removeRegion(int id) {
        data.regions.removeIf(r -> r.id == id);
        save();
    }

    public static void setRegionPercent(int id, Bucket bucket, double value) {
        update(id, r -> {
            switch (bucket) {
                case HOSTILE -> r.percentHostile = value;
                case NON_HOSTILE -> r.percentNonHostile = value;
                case MISC -> r.percentMisc = value;
            }
        });
    }

    public static void setRegionStrict(int id, boolean strict) {
        update(id, r -> r.strict = strict);
    }

    /** Null when no region has this id. */
    public static List<String> getAllowedMobs(int id) {
        Region r = region(id);
        return r == null ? null : r.allowedMobs;
    }

    public static void addAllowedMob(int id, String mobId) {
        update(id, r -> {
            if (!r.allowedMobs.contains(mobId)) r.allowedMobs.add(mobId);
        });
    }

    public static void removeAllowedMob(int id, String mobId) {
        update(id, r -> r.allowedMobs.remove(mobId));
    }

    public static void clearAllowedMobs(int id) {
        update(id, r -> r.allowedMobs.clear());
    }

    public static int getMinSpawnDistanceHostile() {
        return data.minSpawnDistanceHostile;
    }

    public static void setMinSpawnDistanceHostile(int blocks) {
        data.minSpawnDistanceHostile = blocks;
        save();
    }

    public static int getMinSpawnDistanceNonHostile() {
        return data.minSpawnDistanceNonHostile;
    }

    public static void setMinSpawnDistanceNonHostile(int blocks) {
        data.minSpawnDistanceNonHostile = blocks;
        save();
    }

    /** False where a region holding the position has a non-empty list without this mob. */
    public static boolean isMobAllowedAt(String dimension, BlockPos pos, String mobId) {
        for (Region r : data.regions) {
            if (r.contains(dimension, pos) && !r.allowedMobs.isEmpty()
                    && !r.allowedMobs.contains(mobId)) return false;
        }
        return true;
    }

    /** True where a strict region holding the position does not list this mob. */
    public static boolean isBlockedByStrictRegion(String dimension, BlockPos pos, String mobId) {
        for (Region r : data.regions) {
            if (r.strict && r.contains(dimension, pos) && !r.allowedMobs.contains(mobId)) return true;
        }
        return false;
    }

    /** The bucket's percent / 100, multiplied over the regions whose x/z extent overlaps the chunk. */
    public static double getChunkSpawnMultiplier(String dimension, ChunkPos chunk, Bucket bucket) {
        int minX = chunk.x * 16, minZ = chunk.z * 16;
        double multiplier = 1.0;
        for (Region r : data.regions) {
            if (r.dimension.equals(dimension) && overlaps(minX, minX + 15, r.x1, r.x2)
                    && overlaps(minZ, minZ + 15, r.z1, r.z2)) multiplier *= r.percent(bucket) / 100.0;
        }
        return multiplier;
    }

    /** Null when no region has this id. */
    public static Region region(int id) {
        for (Region r : data.regions) {
            if (r.id == id) return r;
        }
        return null;
    }

    /** Changes and saves the region with this id, if there is one. */
    private static void update(int id, Consumer<Region> change) {
        Region r = region(id);
        if (r == null) return;
        change.accept(r);
        save();
    }

    /** Whether lo..hi shares a block with the span between a and b. */
    private static boolean overlaps(int lo, int hi, int a, int b) {
        return lo <= Math.max(a, b) && hi >= Math.min(a, b);
    }
}
